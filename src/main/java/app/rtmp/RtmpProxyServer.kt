package app.rtmp

import R0.q_2
import android.graphics.Typeface
import android.util.Log
import data.ProxyStatus as BridgeState
import bridge.ProxyStatus
import kotlinx.coroutines.Dispatchers
import j.H_2
import j1.M_2
import j1.l_2
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import m.e0_2
import m.r_2
import m.y_2
import model.ProxyStats
import o1.u_2
import o1.v_2

class RtmpProxyServer : W.f, e0_2 {

    /**
     * Holds the bound ServerSocket while runServer is listening. Other roles reuse it for an u_2
     * instance, the last key seen by valuesFor, the cached result of c and decayVelocity, or the
     * task list read by loadInitialData.
     */
    @JvmField
    var serverSocket: Any? = null

    /**
     * Depending on the constructor, this is the BridgeState for the proxy, the TargetConnection
     * read by the animation methods, the fling parent, the default v.c_2, or the Mutex used by
     * runIfNeeded.
     */
    @JvmField
    var options: Any? = null

    @JvmField
    var targetProvider: Any? = null

    @JvmField
    var activeSession: Any? = null

    /** The byte counter that the client-to-remote relay adds to. */
    @JvmField
    var stats: ProxyStats? = null

    constructor(o: Any?) {
        options = o
    }

    /**
     * The int at a(6) is read twice, once to size the char array and once as the loop count, so
     * both values are always equal. When a(6) is 0 the array is empty and no entries are read.
     */
    constructor(typeface: Typeface, metadataList: p1.b_2) {
        activeSession = typeface
        options = metadataList
        serverSocket = u_2(1024)
        val listOffset = metadataList.a(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            // The int stored at position is a relative offset, so the vector starts at position
            // plus that value, and its first int is the count.
            val vectorStart = metadataList.b.getInt(position) + position
            charCount = metadataList.b.getInt(vectorStart)
        } else {
            charCount = 0
        }
        targetProvider = CharArray(charCount * 2)
        val countOffset = metadataList.a(6)
        val metadataCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = metadataList.b.getInt(position) + position
            metadataCount = metadataList.b.getInt(vectorStart)
        } else {
            metadataCount = 0
        }
        for (index in 0 until metadataCount) {
            val metadata = v_2(this, index)
            val item = metadata.c()
            val idOffset = item.a(4)
            val codepoint = if (idOffset != 0) item.b.getInt(idOffset + item.a) else 0
            // Each entry takes two chars so that supplementary codepoints fit
            Character.toChars(codepoint, targetProvider as CharArray, index * 2)
            // Each entry must report b() of at least 1, because the range passed to u_2.a ends at
            // b() minus 1.
            require(metadata.b() > 0) { "invalid metadata codepoint length" }
            (serverSocket as u_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    /**
     * Mode 8 prepares the cache used by valuesFor: defaults go in options and the map in
     * targetProvider. Any other mode only sets serverSocket.
     */
    constructor(mode: Int) {
        when (mode) {
            8 -> {
                options = v.c_2()
                targetProvider = H_2()
            }
            else -> serverSocket = A.v_2(24, this)
        }
    }

    /**
     * Stores the wrapping TargetConnection in options, where c, f, i and j look up a spec for each
     * index.
     */
    constructor(spec: y_2) : this(TargetConnection(26, spec))

    constructor()

    suspend fun dispatchPostFling(consumed: Long, available: Long): q_2 {
        val parent = options as n0.e_2?
        val ancestor = if (parent != null && parent.q) u0.f.i(parent) as n0.e_2? else null
        var velocity = 0L
        if (ancestor != null) {
            val attachedParent = options as n0.e_2?
            val node = if (attachedParent != null && attachedParent.q) u0.f.i(attachedParent) as n0.e_2? else null
            if (node != null) {
                velocity = node.A0(consumed, available).a
            }
        } else {
            val fallback = targetProvider as n0.e_2?
            if (fallback != null) {
                velocity = fallback.A0(consumed, available).a
            }
        }
        return q_2(velocity)
    }

    /**
     * The output object is created once from initialVelocity and then reused, so each call
     * overwrites the values returned by the previous call. Each index is filled by its own spec's
     * c.
     */
    override fun c(playTimeNanos: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 {
        if (serverSocket as r_2? == null) {
            serverSocket = initialVelocity.c()
        }
        val size = (serverSocket as r_2).b()
        for (index in 0 until size) {
            (serverSocket as r_2).e(
                (options as TargetConnection).animationSpec(index).c(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return serverSocket as r_2
    }

    suspend fun dispatchPreFling(available: Long): q_2 {
        val parent = options as n0.e_2?
        var node: n0.e_2? = null
        if (parent != null && parent.q) {
            node = u0.f.i(parent) as n0.e_2?
        }
        // Unlike dispatchPostFling, there is no fallback node, so the result is 0 whenever no
        // ancestor is found.
        val velocity = if (node == null) 0L else node.C0(available).a
        return q_2(velocity)
    }

    suspend fun loadInitialData() {
        val tasks = serverSocket as List<*>?
        val store = activeSession as M_2
        // A null or empty task list goes through M_2.c. Otherwise the work goes through the
        // store's e().b, and both results are handed to j.C.
        val data = if (tasks == null || tasks.isEmpty()) {
            M_2.c(store, false) as j1.c_2
        } else {
            store.e().b(l_2(store, this, null)) as j1.c_2
        }
        (activeSession as M_2).j.C(data)
    }

    /**
     * Same pattern as c, but the buffer is created from initialValue, kept in targetProvider, and
     * filled by each spec's b.
     */
    override fun f(playTimeNanos: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 {
        if (targetProvider as r_2? == null) {
            targetProvider = initialValue.c()
        }
        val size = (targetProvider as r_2).b()
        for (index in 0 until size) {
            (targetProvider as r_2).e(
                (options as TargetConnection).animationSpec(index).b(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return targetProvider as r_2
    }

    suspend fun forwardStream(clientSocket: Socket, connection: TargetConnection, scope: CoroutineScope) {
        val clientInput = clientSocket.getInputStream()
        val clientOutput = clientSocket.getOutputStream()
        // Both streams come from the SSL socket that connection.connect opened. If there is no socket,
        // the attempt fails here and is retried by handleClient.
        val targetInput = (connection.value as SSLSocket?)?.inputStream ?: throw IllegalStateException("Not connected")
        val targetOutput = (connection.value as SSLSocket?)?.outputStream ?: throw IllegalStateException("Not connected")

        // Pump bytes in both directions. The job ends when the client side ends: the
        // target-to-client relay is then stopped as well.
        val streamJob = scope.launch(Dispatchers.IO, block = RelayLambda(clientInput, targetOutput, this, targetInput, clientOutput))
        // The job is kept in activeSession while it runs. join suspends this call until the relay
        // is over, which is what lets handleClient treat a normal return as the end of the
        // session.
        activeSession = streamJob
        streamJob.join()
    }

    fun valuesFor(key: Any?): v.c_2 {
        var cached = activeSession as v.c_2?
        if (serverSocket !== key || cached == null) {
            val map = targetProvider as H_2
            var entry = map.g(key)
            if (entry == null) {
                // A missing entry is created by copying fields a and b from the defaults and is
                // stored in the map, so later lookups return that same object.
                val created = v.c_2()
                entry = created
                val defaults = options as v.c_2
                created.a = defaults.a
                created.b = defaults.b
                map.l(key, entry)
            }
            cached = entry as v.c_2
            serverSocket = key
            activeSession = cached
        }
        return cached
    }

    /**
     * Returns the largest d value over all indexes, or 0 when initialValue has no indexes.
     */
    override fun i(initialValue: r_2, targetValue: r_2, initialVelocity: r_2): Long {
        val size = initialValue.b()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(
                duration,
                (options as TargetConnection).animationSpec(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    /**
     * Same reuse pattern as c, with the buffer kept in activeSession and filled by each spec's e.
     */
    override fun j(initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 {
        if (activeSession as r_2? == null) {
            activeSession = initialVelocity.c()
        }
        val size = (activeSession as r_2).b()
        for (index in 0 until size) {
            (activeSession as r_2).e(
                (options as TargetConnection).animationSpec(index).e(initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return activeSession as r_2
    }

    fun decayVelocity(playTimeNanos: Long, initialValue: r_2, initialVelocity: r_2): r_2 {
        if (serverSocket as r_2? == null) {
            serverSocket = initialValue.c()
        }
        val size = (serverSocket as r_2).b()
        for (index in 0 until size) {
            val velocity = initialVelocity.a(index)
            val specs = options as TargetConnection
            // Playtime goes from nanoseconds to milliseconds; for example, 16,000,000 ns becomes
            // 16 ms. With a duration of 320, the fraction passed to l.b_2.a is 0.05. A duration of
            // 0 or less passes 1.0 instead.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (specs.value as l.h_2).a(velocity)
            val duration = flingInfo.c
            val flingResult = l.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            (serverSocket as r_2).e(Math.signum(flingInfo.a) * flingResult.b * flingInfo.b / duration * 1000.0f, index)
        }
        return serverSocket as r_2
    }

    suspend fun handleClient(clientSocket: Socket, scope: CoroutineScope) {
        // The target is loaded once, so every retry connects to the same URL, and the one
        // TargetConnection is reused across attempts.
        val target = (targetProvider as TargetProvider).loadTarget()
        val connection = TargetConnection(3, false)
        var retryDelayMs = INITIAL_RETRY_DELAY_MS
        var attempt = 0

        // Retry the forward with exponential backoff
        while (attempt < MAX_RETRIES && scope.isActive) {
            try {
                connection.connect(target.url)
                (options as BridgeState).onForwarding()
                Logger.info("Forwarding via RTMPS to ${target.url}")
                forwardStream(clientSocket, connection, scope)
                // A normal return from forwardStream means the relay finished, so the loop does
                // not retry.
                break
            } catch (e: CancellationException) {
                break
            } catch (e: Exception) {
                attempt++
                Logger.warn("Forward attempt $attempt/$MAX_RETRIES failed: ${e.message}")
                connection.close()
                // After the fifth failure the error is reported without a delay. continue then
                // re-checks the loop condition, which ends the loop because attempt equals
                // MAX_RETRIES.
                if (attempt >= MAX_RETRIES) {
                    val message = "Failed after $MAX_RETRIES retries: ${e.message}"
                    Logger.write("E", message)
                    Log.e(TAG, message, null)
                    (options as BridgeState).reportError(message)
                    continue
                }

                Logger.info("Retrying in ${retryDelayMs}ms\u2026")
                try {
                    delay(retryDelayMs)
                } catch (e: CancellationException) {
                    break
                }
                // With MAX_RETRIES at 5, the delays are 1, 2, 4 and 8 seconds, so the 30 second
                // cap is never reached.
                retryDelayMs = Math.min(retryDelayMs * 2L, MAX_RETRY_DELAY_MS)
            }
        }

        // The cleanup runs after success, cancellation and exhausted retries alike, so the status
        // always goes back to WAITING and the session is cleared. Errors from closing the client
        // socket are ignored.
        connection.close()
        runCatching { clientSocket.close() }
        val state = options as BridgeState
        state.session.value = null
        state.status.value = ProxyStatus.WAITING
        Logger.info("Client session ended")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runIfNeeded() {
        // Checking without the lock avoids taking the mutex once loading is done. The second check
        // under the lock keeps concurrent callers from loading twice. If loadInitialData throws,
        // the deferred stays incomplete and the next caller tries again.
        if ((targetProvider as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (options as Mutex).withLock {
            if (!(targetProvider as CompletableDeferred<Unit>).isCompleted) {
                loadInitialData()
                (targetProvider as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    suspend fun runServer(scope: CoroutineScope) {
        val socket = ServerSocket()
        socket.reuseAddress = true
        try {
            // Binding only to loopback with a backlog of 1 matches the loop below, which handles
            // one client before accepting the next.
            socket.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 1935), 1)
        } catch (e: IOException) {
            socket.close()
            throw e
        }
        serverSocket = socket
        val target = (targetProvider as TargetProvider).loadTarget()
        Logger.info("RTMP proxy listening on rtmp://127.0.0.1:1935")
        Logger.info("Target: ${target.url}")
        (options as BridgeState).status.value = ProxyStatus.WAITING

        try {
            try {
                while (scope.isActive) {
                    Logger.info("Waiting for DJI Pilot 2 connection\u2026")
                    val clientSocket = socket.accept()
                    Logger.info("Client connected: ${clientSocket.remoteSocketAddress}")
                    // handleClient is awaited inline, so no new connection is accepted until the
                    // current session ends.
                    handleClient(clientSocket, scope)
                }
            } catch (e: CancellationException) {
                Logger.info("Proxy server coroutine cancelled")
            } catch (e: IOException) {
                // An IOException raised while the scope is no longer active is treated as shutdown
                // and is not reported.
                if (scope.isActive) {
                    val message = "Server socket error: ${e.message}"
                    Logger.write("E", message)
                    Log.e(TAG, message, e)
                    (options as BridgeState).reportError(message)
                }
            }
        } finally {
            // The socket is closed and the field cleared on every exit path, including the
            // rethrow-free cancellation and error paths above.
            runCatching { socket.close() }
            serverSocket = null
        }
    }

    companion object {
        private const val TAG = "DroneBridgeProxy"
        private const val MAX_RETRIES = 5
        private const val INITIAL_RETRY_DELAY_MS = 1_000L
        private const val MAX_RETRY_DELAY_MS = 30_000L
    }
}
