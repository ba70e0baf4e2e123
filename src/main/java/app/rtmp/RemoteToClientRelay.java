package app.rtmp;

import H1.m_2;

import e2.x_2;
import e2.z_2;

import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Coroutine body that relays bytes from the remote server to the client.
 */
public final class RemoteToClientRelay extends N1.i_2 implements T1.e_2 {
    public Object receiver;
    public final InputStream input;
    public final OutputStream output;

    public RemoteToClientRelay(InputStream input, OutputStream output, L1.d_2 continuation) {
        super(2, continuation);
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object q(Object result) {
        OutputStream outputStream = this.output;
        m0.c_2.V(result);
        x_2 coroutineScope = (x_2) this.receiver;
        // 16 KiB buffer reused for every read; only the first read bytes of each chunk are
        // forwarded.
        byte[] buffer = new byte[16384];
        try {
            // Runs until the scope check fails, the remote side reaches EOF, or an IOException
            // ends the relay.
            while (z_2.q(coroutineScope)) {
                int read = this.input.read(buffer);
                if (read == -1) {
                    Logger.info("Remote server closed connection (EOF)");
                    break;
                }
                outputStream.write(buffer, 0, read);
                // Flushed per chunk so the client gets data without waiting for more to arrive.
                outputStream.flush();
            }
        } catch (IOException e) {
            Logger.error("Remote connection lost: " + e.getMessage());
        }
        return m_2.a;
    }

    @Override
    public final Object i(Object value, Object completion) {
        x_2 coroutineScope = (x_2) value;
        RemoteToClientRelay remoteToClientRelay = (RemoteToClientRelay) o((L1.d_2) completion, coroutineScope);
        m_2 unit = m_2.a;
        remoteToClientRelay.q(unit);
        return unit;
    }

    /**
     * Builds a fresh relay on the same two streams, with the given value stored as its receiver.
     */
    @Override
    public final L1.d_2 o(L1.d_2 continuation, Object value) {
        RemoteToClientRelay remoteToClientRelay = new RemoteToClientRelay(this.input, this.output, continuation);
        remoteToClientRelay.receiver = value;
        return remoteToClientRelay;
    }
}
