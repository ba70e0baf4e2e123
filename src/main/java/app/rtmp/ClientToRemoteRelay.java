/*
 * Copies bytes from the client stream to the remote stream until the scope stops, the client
 * reaches end of stream or an I/O error occurs. Each forwarded chunk is added to the session's
 * received-bytes counter. create copies the streams and session into a new instance that holds the
 * scope, and invoke runs that instance at once.
 */
package app.rtmp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import logging.Logger;

import model.ProxyStats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Coroutine body that relays bytes from the client to the remote server.
 * Counts bytes received from the client and updates the session counter.
 */
public final class ClientToRemoteRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final InputStream input;
    public final OutputStream output;
    public final RtmpProxyServer session;

    public ClientToRemoteRelay(InputStream input, OutputStream output, RtmpProxyServer session, Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.output = output;
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OutputStream outputStream = this.output;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        // One 16 KB buffer is reused for every read, so each write forwards only the first read
        // bytes.
        byte[] buffer = new byte[16384];
        try {
            // Cancellation is seen only between reads. A blocking read keeps the loop waiting
            // until data, end of stream or an error arrives.
            while (CoroutineScopeKt.isActive(coroutineScope)) {
                int read = this.input.read(buffer);
                if (read == -1) {
                    Logger.info("Client closed connection (EOF)");
                    break;
                }
                outputStream.write(buffer, 0, read);
                // Flushing each chunk passes it on at once instead of leaving it in a buffered
                // stream.
                outputStream.flush();
                ProxyStats stats = this.session.stats;
                // The count is added after the write succeeds, so bytes lost to a failing write
                // are not counted.
                stats.bytesReceived.setValue(stats.bytesReceived.getValue() + read);
            }
        } catch (IOException e) {
            // The error is logged and the relay ends normally; neither stream is closed here.
            Logger.error("Client connection lost: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        ClientToRemoteRelay clientToRemoteRelay = (ClientToRemoteRelay) create(coroutineScope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        clientToRemoteRelay.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        ClientToRemoteRelay clientToRemoteRelay = new ClientToRemoteRelay(this.input, this.output, this.session, continuation);
        // invokeSuspend casts receiver to the scope, so receiver must be set before the instance
        // runs.
        clientToRemoteRelay.receiver = value;
        return clientToRemoteRelay;
    }
}
