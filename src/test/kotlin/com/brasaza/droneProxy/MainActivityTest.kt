package com.brasaza.droneProxy

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = Screen(activity)
        assertTrue(screen.texts().toString(), screen.has("Drohne112 - Proxy"))
        assertTrue(screen.has("v1.0.0"))
        assertTrue(screen.has("rtmps://stream.example:1936/live"))
    }
}
