// Stand-in for shrunk emoji metadata (c() its table, b() its codepoint count) used by RtmpProxyServer's emoji fragment.
package o1;

import p1.b_2;

public final class v_2 {
    public v_2(Object repository, int index) {
    }

    public b_2 c() {
        return new b_2();
    }

    public int b() {
        return 0;
    }
}
