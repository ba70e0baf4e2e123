package com.brasaza.droneProxy

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun close() = Host.closeAll()

    @Test
    fun startShowsTheScreen() {
        val screen = Host.open()
        assertTrue(screen.texts().toString(), screen.has("Drohne112 - Proxy"))
        assertTrue(screen.has("v1.0.0"))
        assertTrue(screen.has("rtmps://stream.example:1936/live"))
    }
}
