// Stand-in for a shrunk Compose fling spline (a(fraction) gives distance coefficient b) used by RtmpProxyServer's fling fragment.
package l;

public final class b_2 {
    public float b;

    public static b_2 a(float fraction) {
        return new b_2();
    }
}
