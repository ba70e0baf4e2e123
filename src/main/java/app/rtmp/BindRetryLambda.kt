/*
 * Starts the RTMP server, retrying only when binding throws BindException; other exceptions
 * propagate. Each failure waits two seconds longer than the last, and the fifth is logged and
 * reported through the service status instead.
 */
package app.rtmp

import android.util.Log
import logging.Logger
import com.brasaza.droneProxy.service.ProxyForegroundService
import java.net.BindException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs the RTMP server. While port 1935 is taken, retries with a growing
 * delay and gives up after the fifth failed attempt.
 */
class BindRetryLambda(
    private val server: RtmpProxyServer,
    private val service: ProxyForegroundService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var attempt = 0
        // Stops retrying once the scope is cancelled.
        while (scope.isActive) {
            try {
                server.runServer(scope)
                return
            } catch (e: BindException) {
                attempt++
                if (attempt >= 5) {
                    val message = "Failed to bind port 1935 after $attempt attempts: ${e.message}"
                    Logger.log("E", message)
                    Log.e("DroneBridgeProxy", message, null)
                    service.status.reportError("Port 1935 unavailable: ${e.message}")
                    return
                }
                Logger.log("Port 1935 busy, retrying in ${attempt * 2}s\u2026 (attempt $attempt/5)")
                // Waits 2, 4, 6, then 8 seconds after failures one to four; cancellation during
                // the wait ends the call.
                delay(attempt * 2000L)
            }
        }
    }
}
