// Stand-in for shrunk per-key values (a, b) used by RtmpProxyServer's values fragment.
package v;

public final class c_2 {
    public Object a;
    public Object b;
}
