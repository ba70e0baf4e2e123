// Stand-in for a shrunk library class (Compose helper collection: matrix type and window bounds) used by the RenderPassController and SelectionUpdater fragments; members they use only.
package a;

public class a_2 {
    public static int f(float[] matrix) {
        return 0;
    }

    public static b0.c_2 f0(s0.r_2 coordinates) {
        return null;
    }
}
