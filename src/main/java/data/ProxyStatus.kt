package data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import model.ProxyStats

/** The running service's state: status, current session, received bytes and the last error. */
class ProxyStatus : ProxyStats() {
    @JvmField
    val status = MutableStateFlow(bridge.ProxyStatus.STARTING)

    /** Start time (ms) of the session being forwarded, null between sessions. */
    @JvmField
    val session = MutableStateFlow<Long?>(null)

    @JvmField
    val error = MutableStateFlow<String?>(null)

    /** The notification text, following all of the above; it changes at most every 0.1 MiB while forwarding. */
    val state = combine(status, bytesReceived, error) { status, bytes, error ->
        when (status) {
            bridge.ProxyStatus.FORWARDING -> "${status.label}: ${"%.1f".format(bytes / 1048576.0)} MiB"
            bridge.ProxyStatus.ERROR -> "${status.label}: $error"
            else -> status.label
        }
    }.distinctUntilChanged()

    fun onForwarding() {
        session.value = System.currentTimeMillis()
        status.value = bridge.ProxyStatus.FORWARDING
    }

    fun reportError(message: String) {
        error.value = message
        status.value = bridge.ProxyStatus.ERROR
    }
}
