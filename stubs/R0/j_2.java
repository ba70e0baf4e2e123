// Stand-in for a shrunk library class (Compose IntOffset helpers: equals and plus) that only the RenderPassController fragment references; members it uses only.
package R0;

public final class j_2 {
    public static boolean a(long first, long second) {
        return first == second;
    }

    /**
     * Gives 0 in this stub, unlike Compose's IntOffset plus, which adds the two offsets.
     */
    public static long c(long first, long second) {
        return 0L;
    }
}
