// Stand-in for a shrunk Compose fling decay (a(velocity) gives the fling's distance a, b and duration c) used by RtmpProxyServer's fling fragment.
package l;

public final class h_2 {
    public float a;
    public float b;
    public long c;

    public h_2 a(float velocity) {
        return this;
    }
}
