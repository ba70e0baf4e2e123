// Stand-in for a shrunk library class (Compose Offset/IntOffset packing helpers) used by the RenderPassController fragment; members they use only.
package m0;

public class c_2 {
    public static long Q(long offset, long intOffset) {
        return 0L;
    }

    public static long U(long offset) {
        return 0L;
    }
}
