// Stand-in for a shrunk library class (Compose TouchBoundsExpansion packing) that only the FocusableNode fragment references; members it uses only.
package u0;

public final class d_2 {
    public static long c(int start, int top, int end, int bottom) {
        return 0L;
    }
}
