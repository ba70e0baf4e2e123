// Stand-in for a shrunk DataStore init lambda used by RtmpProxyServer's data-store init fragment.
package j1;

public final class l_2 {
    public l_2(M_2 store, Object owner, Object continuation) {
    }
}
