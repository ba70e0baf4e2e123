package app.rtmp;

import e2.x_2;

import java.net.ServerSocket;

/** Continuation state of the runServer() coroutine. */
public final class AcceptContinuation extends N1.c_2 {
    public ServerSocket serverSocket;
    public x_2 scope;
    public Object result;
    public final RtmpProxyServer owner;
    public int resumeState;
    public RtmpProxyServer proxyHost;

    public AcceptContinuation(RtmpProxyServer owner, N1.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entering runServer.
        this.resumeState |= Integer.MIN_VALUE;
        // The first argument is null, so this continuation carries all state on re-entry.
        return this.owner.runServer(null, this);
    }
}
