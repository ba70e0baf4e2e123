// Stand-in for a shrunk FlatBuffers table (emoji metadata: position a, buffer b, a(field) offset) used by RtmpProxyServer's emoji fragment.
package p1;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public ByteBuffer b;

    public int a(int field) {
        return 0;
    }
}
