package com.brasaza.droneProxy

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.brasaza.droneProxy.service.ProxyForegroundService
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** What Robolectric, the app's host here, doesn't do by itself: run a started service and bind it. */
object Host {
    val app get() = RuntimeEnvironment.getApplication()
    val component get() = ComponentName(app, ProxyForegroundService::class.java)

    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** Opens MainActivity with no service running: binds only connect when [runStartedService] delivers them. */
    fun open(): Screen {
        shadowOf(app).declareComponentUnbindable(component)
        return Screen(Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get())
    }

    /** Closes what [open] opened and lets the main looper finish its work, so none is left for the next test. */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        idle(200)
    }

    /**
     * Lets the paused main looper run for about [millis] of both clocks: Compose recomposes on frames at
     * least 16 ms apart, coroutine delays wait in real time.
     */
    fun idle(millis: Long) {
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the service that the app asked to start and hands its binder to the activity's connection. */
    fun runStartedService(activity: MainActivity): ServiceController<ProxyForegroundService> {
        val intent = shadowOf(app).nextStartedService ?: error("no service was started")
        val controller = Robolectric.buildService(ProxyForegroundService::class.java, intent).create()
        controller.startCommand(0, 1)
        activity.serviceConnection.onServiceConnected(component, controller.get().onBind(Intent(intent)))
        return controller
    }
}

/** A TLS echo server on 127.0.0.1 standing in for the RTMPS ingest; its key is made by the build. */
class TlsEcho : AutoCloseable {
    private val server: SSLServerSocket
    val port get() = server.localPort

    init {
        val pass = System.getProperty("tls.pass").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("tls.keystore")).use { keys.load(it, pass) }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass) }
        val context = SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null) }
        server = context.serverSocketFactory.createServerSocket(0, 1, InetAddress.getByName("127.0.0.1")) as SSLServerSocket
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { socket.use { it.getInputStream().copyTo(it.getOutputStream(), 256) } } }
            }
        }
    }

    override fun close() = server.close()
}
