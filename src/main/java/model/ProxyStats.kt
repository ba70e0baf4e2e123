package model

import kotlinx.coroutines.flow.MutableStateFlow

/** Bytes received from the client, counted by the client-to-remote relay. */
open class ProxyStats {
    @JvmField
    val bytesReceived = MutableStateFlow(0L)
}
