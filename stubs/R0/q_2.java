// Stand-in for a shrunk Compose Velocity (packed long a) returned by RtmpProxyServer's fling fragment.
package R0;

public final class q_2 {
    public final long a;

    public q_2(long packed) {
        this.a = packed;
    }
}
