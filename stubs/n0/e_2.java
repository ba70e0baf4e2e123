// Stand-in for a shrunk Compose nested-scroll node read by RtmpProxyServer's fling fragment.
package n0;

import R0.q_2;

public class e_2 {
    public boolean q;

    public q_2 A0(long consumed, long available) {
        return new q_2(0L);
    }

    public q_2 C0(long available) {
        return new q_2(0L);
    }
}
