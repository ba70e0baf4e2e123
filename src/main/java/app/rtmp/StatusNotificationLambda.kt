package app.rtmp

import app.flow.StateCollector
import com.brasaza.droneProxy.service.ProxyForegroundService
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the service's state flow for as long as the coroutine runs.
 * The collection never completes on its own.
 */
class StatusNotificationLambda(private val service: ProxyForegroundService) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; cancelling the calling coroutine is what ends the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.status.state.collect(StateCollector(1, service))
    }
}
