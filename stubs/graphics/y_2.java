// Stand-in for a shrunk library class (Compose graphics Matrix helpers) that only the RenderPassController fragment references; members it uses only.
package graphics;

public final class y_2 {
    public static long b(long offset, float[] matrix) {
        return 0L;
    }

    public static void c(float[] matrix, b0.a_2 rect) {
    }
}
