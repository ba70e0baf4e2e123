/*
 * Holds the server socket, scope and result of RtmpProxyServer.runServer between suspensions, and
 * resumes by calling runServer again with itself as the continuation.
 */
package app.rtmp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

import java.net.ServerSocket;

/** Continuation state of the runServer() coroutine. */
public final class AcceptContinuation extends ContinuationImpl {
    public ServerSocket serverSocket;
    public CoroutineScope scope;
    public Object result;
    public final RtmpProxyServer owner;
    public int resumeState;
    public RtmpProxyServer proxyHost;

    public AcceptContinuation(RtmpProxyServer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resumeState and leaves the low bits as they are.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.runServer(null, this);
    }
}
