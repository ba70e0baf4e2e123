package app.flow

import com.brasaza.droneProxy.service.ProxyForegroundService
import kotlinx.coroutines.flow.FlowCollector

/** Kind 1: shows each state text that the service's status emits in its notification. */
class StateCollector(private val kind: Int, private val target: Any) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        (target as ProxyForegroundService).updateNotification(value)
    }
}
