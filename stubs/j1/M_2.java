// Stand-in for a shrunk DataStore implementation used by RtmpProxyServer's data-store init fragment.
package j1;

public class M_2 {
    public M_2 j;

    public static Object c(M_2 store, boolean flag) {
        return null;
    }

    public M_2 e() {
        return this;
    }

    public Object b(Object block) {
        return null;
    }

    public void C(Object data) {
    }
}
