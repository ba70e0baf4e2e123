// Stand-in for a shrunk emoji metadata trie node used by RtmpProxyServer's emoji fragment.
package o1;

public final class u_2 {
    public u_2(int capacity) {
    }

    public void a(v_2 metadata, int start, int end) {
    }
}
