package app.rtmp;

import H1.m_2;

import e2.x_2;
import e2.z_2;

import logging.Logger;

import model.ProxyStats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Coroutine body that relays bytes from the client to the remote server.
 * Counts bytes received from the client and updates the session counter.
 */
public final class ClientToRemoteRelay extends N1.i_2 implements T1.e_2 {
    public Object receiver;
    public final InputStream input;
    public final OutputStream output;
    public final RtmpProxyServer session;

    public ClientToRemoteRelay(InputStream input, OutputStream output, RtmpProxyServer session, L1.d_2 continuation) {
        super(2, continuation);
        this.input = input;
        this.output = output;
        this.session = session;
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
            // Runs until the scope check fails, the client reaches EOF, or an IOException ends the
            // relay.
            while (z_2.q(coroutineScope)) {
                int read = this.input.read(buffer);
                if (read == -1) {
                    Logger.info("Client closed connection (EOF)");
                    break;
                }
                outputStream.write(buffer, 0, read);
                outputStream.flush();
                // The count grows only after write and flush succeed, so a chunk lost to an
                // IOException is never counted.
                ProxyStats stats = (ProxyStats) this.session.stats;
                stats.bytesReceived.l(null, ((Number) stats.bytesReceived.getValue()).longValue() + read);
            }
        } catch (IOException e) {
            // A lost connection is logged, not rethrown; the method still returns normally.
            Logger.error("Client connection lost: " + e.getMessage());
        }
        return m_2.a;
    }

    @Override
    public final Object i(Object value, Object completion) {
        x_2 coroutineScope = (x_2) value;
        ClientToRemoteRelay clientToRemoteRelay = (ClientToRemoteRelay) o((L1.d_2) completion, coroutineScope);
        m_2 unit = m_2.a;
        clientToRemoteRelay.q(unit);
        return unit;
    }

    /**
     * Builds a fresh relay on the same streams and session, with the given value stored as its
     * receiver.
     */
    @Override
    public final L1.d_2 o(L1.d_2 continuation, Object value) {
        ClientToRemoteRelay clientToRemoteRelay = new ClientToRemoteRelay(this.input, this.output, this.session, continuation);
        clientToRemoteRelay.receiver = value;
        return clientToRemoteRelay;
    }
}
