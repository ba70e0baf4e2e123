/*
 * Holds the socket, target config, target connection, byte count and scope of
 * RtmpProxyServer.handleClient between suspensions. It resumes by calling handleClient again with
 * null arguments and itself as the continuation.
 */
package app.rtmp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

import data.ProxyConfig;

import java.net.Socket;

/** Continuation state of the handleClient() coroutine. */
public final class ConnectContinuation extends ContinuationImpl {
    public long byteCount;
    public TargetConnection connection;
    public int index;
    public ProxyConfig target;
    public Object result;
    public CoroutineScope scope;
    public Socket socket;
    public final RtmpProxyServer owner;
    public int resumeState;
    public RtmpProxyServer proxyHost;

    public ConnectContinuation(RtmpProxyServer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resumeState before handleClient is called again; the other bits stay
        // as they are.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.handleClient(null, null, this);
    }
}
