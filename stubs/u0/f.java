// Stand-in for a shrunk library class (Compose DelegatableNode helpers: requireLayoutNode) used by the FocusableNode fragment and by the fling members of RtmpProxyServer; members they use only.
package u0;

public class f {
    public static Object i(Object node) {
        return null;
    }

    public static G_2 u(l_2 node) {
        return null;
    }
}
