// Stand-in for a shrunk Compose AnimationVector used by RtmpProxyServer's animation-spec fragment: a(i) get, e(v, i) set, b() size, c() new vector.
package m;

public abstract class r_2 {
    public abstract float a(int index);

    public abstract void e(float value, int index);

    public abstract int b();

    public abstract r_2 c();
}
