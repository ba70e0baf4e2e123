/*
 * Copies bytes from the remote server stream to the client stream until the scope stops, the
 * remote side reaches end of stream or an I/O error occurs; this direction keeps no byte count.
 * create makes a fresh instance that holds the scope, and invoke runs it at once.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Coroutine body that relays bytes from the remote server to the client.
 */
public final class RemoteToClientRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final InputStream input;
    public final OutputStream output;

    public RemoteToClientRelay(InputStream input, OutputStream output, Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OutputStream outputStream = this.output;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        byte[] buffer = new byte[16384];
        try {
            // Cancellation is checked only between reads, so a blocking read holds the loop until
            // data, end of stream or an error arrives.
            while (CoroutineScopeKt.isActive(coroutineScope)) {
                int read = this.input.read(buffer);
                if (read == -1) {
                    Logger.info("Remote server closed connection (EOF)");
                    break;
                }
                // Only the bytes just read are written, then flushed so they reach the client
                // without waiting in a buffer.
                outputStream.write(buffer, 0, read);
                outputStream.flush();
            }
        } catch (IOException e) {
            // The error is logged and the relay returns normally; both streams are left open.
            Logger.error("Remote connection lost: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        RemoteToClientRelay remoteToClientRelay = (RemoteToClientRelay) create(coroutineScope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        remoteToClientRelay.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        RemoteToClientRelay remoteToClientRelay = new RemoteToClientRelay(this.input, this.output, continuation);
        // Set before the instance runs, because invokeSuspend casts receiver to the scope.
        remoteToClientRelay.receiver = value;
        return remoteToClientRelay;
    }
}
