/*
 * End-to-end Robolectric tests of the relay. The screen starts ProxyForegroundService, which
 * forwards a local socket on port 1935 to an echo target saved through TargetProvider. The retry
 * paths of RtmpProxyServer and BindRetryLambda are timed in virtual test time. Asynchronous steps
 * are awaited through the status flows with waitFor before anything is asserted.
 */
package com.brasaza.droneProxy

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import app.rtmp.BindRetryLambda
import app.rtmp.RtmpProxyServer
import app.rtmp.TargetProvider
import bridge.ProxyStatus
import com.brasaza.droneProxy.service.ProxyForegroundService
import data.ProxyConfig
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import logging.Logger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProxyServiceTest {
    @After
    fun close() = Host.closeAll()

    /**
     * The deadline is wall-clock time, not test time, because the relay runs on real sockets; each
     * miss idles the screen for 40 ms.
     */
    private fun waitFor(screen: Screen, what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            screen.idle(40)
        }
    }

    /**
     * Null until Robolectric's shadow NotificationManager holds a notification with id 1 that has
     * a text extra.
     */
    private fun notificationText() =
        shadowOf(Host.app.getSystemService(NotificationManager::class.java)).getNotification(1)
            ?.extras?.getCharSequence("android.text")?.toString()

    @Test
    fun startRelayAndStop() = TlsEcho().use { echo ->
        TargetProvider(Host.app).saveTarget(ProxyConfig("rtmps://localhost:${echo.port}/live"))
        // Granted first, so the tap starts the service at once instead of waiting for a permission
        // answer.
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = Host.open()
        screen.tap("Proxy starten")
        // Robolectric only records started services, so the one the tap started is run here and
        // its controller is kept for destroying it later.
        val controller = Host.runStartedService(screen.activity)
        val status = controller.get().status
        waitFor(screen, "WAITING") { status.status.value == ProxyStatus.WAITING }
        assertTrue(screen.has("Proxy stoppen"))

        // Values wrap every 256 bytes, so index 300 holds 44; a lost or reordered byte fails the
        // array comparison.
        val payload = ByteArray(5000) { it.toByte() }
        Socket("127.0.0.1", 1935).use { client ->
            client.getOutputStream().write(payload)
            val back = ByteArray(payload.size)
            var read = 0
            // A read of -1 at end of stream would shrink read and loop forever, hence the check.
            while (read < back.size) read += client.getInputStream().read(back, read, back.size - read).also { check(it > 0) }
            assertArrayEquals(payload, back)
            assertEquals(ProxyStatus.FORWARDING, status.status.value)
            assertEquals(5000L, status.bytesReceived.value)
            waitFor(screen, "notification") { notificationText()?.startsWith(ProxyStatus.FORWARDING.label) == true }
            assertTrue(screen.texts().toString(), screen.has("Status: ${ProxyStatus.FORWARDING.label}"))
        }
        waitFor(screen, "WAITING after the client left") { status.status.value == ProxyStatus.WAITING && status.session.value == null }

        screen.tap("Proxy stoppen")
        // Robolectric only records the stop, so the service is destroyed through its controller.
        assertEquals(Host.component, shadowOf(Host.app).nextStoppedService.component)
        controller.destroy()
        assertTrue(screen.has("Proxy starten"))
        // Binding 1935 succeeds only after the relay has closed its listener; the probe socket is
        // closed again at once.
        waitFor(screen, "port 1935 free") { runCatching { ServerSocket(1935, 1).close() }.isSuccess }
    }

    @Test
    fun deniedNotificationPermissionStillStarts() {
        val activity = Host.open().apply { tap("Proxy starten") }.activity
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertEquals(null, shadowOf(Host.app).peekNextStartedService())
        // Even a denied answer must lead to the service being started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Host.component, shadowOf(Host.app).nextStartedService.component)
    }

    @Test
    fun refusingTargetEndsInErrorAfterFiveAttempts() = runTest {
        // Binds an ephemeral port and closes it at once, leaving a port with no listener, so
        // connects to it are refused.
        val refused = ServerSocket(0).run { close(); localPort }
        TargetProvider(Host.app).saveTarget(ProxyConfig("rtmps://127.0.0.1:$refused/live"))
        val status = data.ProxyStatus()
        val server = RtmpProxyServer(status).apply { targetProvider = TargetProvider(Host.app); stats = status }
        val seen = mutableListOf<ProxyStatus>()
        // An unconfined collector on the test scheduler records every value the status flow takes,
        // starting with its current one, instead of only the latest.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { status.status.collect { seen += it } }
        // Returns only after all five attempts, with their delays skipped in virtual time.
        server.handleClient(Socket(), this)
        // waits of 1, 2, 4 and 8 s between the five attempts
        assertEquals(15_000L, currentTime)
        assertTrue(status.error.value!!.startsWith("Failed after 5 retries"))
        // distinct() keeps first appearances only, so repeats between attempts don't matter; only
        // the order is checked.
        assertEquals(listOf(ProxyStatus.STARTING, ProxyStatus.ERROR, ProxyStatus.WAITING), seen.distinct())
        assertTrue(Logger.lines.value.any { it.contains("Forward attempt 5/5 failed") })
    }

    @Test
    fun busyPortEndsInErrorAfterFiveAttempts() = ServerSocket().use { taken ->
        taken.bind(InetSocketAddress("127.0.0.1", 1935), 1)
        val service = Robolectric.buildService(ProxyForegroundService::class.java).create().get()
        val server = RtmpProxyServer(service.status).apply { targetProvider = TargetProvider(Host.app) }
        runTest {
            BindRetryLambda(server, service).invoke(this)
            // waits of 2, 4, 6 and 8 s between the five attempts
            assertEquals(20_000L, currentTime)
        }
        assertEquals(ProxyStatus.ERROR, service.status.status.value)
        assertTrue(service.status.error.value!!.startsWith("Port 1935 unavailable"))
    }
}
