/*
 * Robolectric checks of the main screen through Screen: storing the target URL, the
 * battery-optimisation card, the log that logo taps reveal, and the status card of a bound
 * service. The texts are the UI's German labels. Host.open is called again where a check needs the
 * screen built anew from stored state.
 */
package com.brasaza.droneProxy

import android.os.PowerManager
import app.rtmp.ProxyBinder
import app.rtmp.TargetProvider
import bridge.ProxyStatus
import com.brasaza.droneProxy.service.ProxyForegroundService
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    @After
    fun close() = Host.closeAll()

    @Test
    fun savedTargetIsStoredAndShownAgain() {
        val screen = Host.open()
        screen.enter("rtmps://ingest.example:443/app/key")
        screen.tap("Speichern")
        assertTrue(screen.has("Gespeichert"))
        // Checks the storage itself, not just the screen.
        assertEquals("rtmps://ingest.example:443/app/key", TargetProvider(Host.app).loadTarget().url)
        // After 1.5 s of idling the Gespeichert confirmation must have disappeared, so it is only
        // temporary.
        screen.idle(1500)
        assertFalse(screen.has("Gespeichert"))
        val again = Host.open()
        assertTrue(again.has("rtmps://ingest.example:443/app/key"))
    }

    @Test
    fun batteryCardFollowsTheOptimisationExemption() {
        val power = shadowOf(Host.app.getSystemService(PowerManager::class.java))
        // Robolectric's shadow PowerManager holds the exemption per package; a screen opened
        // afterwards reflects the new value.
        power.setIgnoringBatteryOptimizations(Host.app.packageName, false)
        assertTrue(Host.open().has("Akku-Optimierung"))
        power.setIgnoringBatteryOptimizations(Host.app.packageName, true)
        assertFalse(Host.open().has("Akku-Optimierung"))
    }

    @Test
    fun fiveLogoTapsShowAndHideTheLog() {
        val screen = Host.open()
        Logger.info("hello from the test")
        // Four taps leave the log hidden; the fifth reveals it with lines logged earlier, and five
        // more hide it again.
        repeat(4) { screen.tapLogo() }
        assertFalse(screen.has("Protokoll"))
        screen.tapLogo()
        assertTrue(screen.has("Protokoll"))
        assertTrue(screen.has("hello from the test"))
        repeat(5) { screen.tapLogo() }
        assertFalse(screen.has("Protokoll"))
    }

    @Test
    fun statusCardFollowsTheBoundService() {
        val screen = Host.open()
        assertTrue(screen.has("Status: ${ProxyStatus.STOPPED.label}"))
        val service = Robolectric.buildService(ProxyForegroundService::class.java).create().get()
        // The built service is handed to the activity's connection directly with a ProxyBinder, as
        // a completed bind would, without the service ever being started.
        screen.activity.serviceConnection.onServiceConnected(Host.component, ProxyBinder(service))
        service.status.onForwarding()
        service.status.bytesReceived.value = 4096L
        assertTrue(screen.has("Status: ${ProxyStatus.FORWARDING.label}"))
        // 4096 bytes divided by 1024 shows as 4.0 KiB.
        assertTrue(screen.has("Empfangen: 4.0 KiB"))
        service.status.reportError("boom")
        assertTrue(screen.has("Letzter Fehler: boom"))
        assertTrue(screen.has("Proxy stoppen"))
    }
}
