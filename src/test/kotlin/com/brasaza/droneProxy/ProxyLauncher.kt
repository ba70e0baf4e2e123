package com.brasaza.droneProxy

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import logging.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app under Robolectric, its host here, the way a user runs it (see README, "Try it
 * locally"). Left out of the normal test run; `-Dlaunch.target=URL` saves that target first,
 * `-Dlaunch.seconds=N` keeps the proxy serving for N seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class ProxyLauncher {
    @Test
    fun launch() {
        val seconds = System.getProperty("launch.seconds", "30").toLong()
        val screen = Host.open()
        System.getProperty("launch.target")?.let { screen.enter(it); screen.tap("Speichern") }
        screen.tap("Proxy starten")
        // the user allows notifications when asked
        shadowOf(screen.activity).lastRequestedPermission?.let {
            screen.activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        val service = Host.runStartedService(screen.activity)
        val status = service.get().status
        var shown = ""
        var logged = 0
        var started = false
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            screen.idle(200)
            val lines = Logger.lines.value
            lines.drop(logged).forEach { println("LOG $it") }
            logged = lines.size
            val now = "STATUS ${status.status.value} bytes=${status.bytesReceived.value}"
            if (now != shown) println(now).also { shown = now }
            if (!started && status.status.value != bridge.ProxyStatus.STARTING) started = shot(screen, "target/launch-start.png")
        }
        shot(screen, "target/launch-end.png")
        screen.tap("Proxy stoppen")
        service.destroy()
        Host.closeAll()
    }

    private fun shot(screen: Screen, path: String): Boolean {
        val content = screen.activity.findViewById<View>(android.R.id.content)!!
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT $path")
        return true
    }
}
