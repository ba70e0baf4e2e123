// Stand-in for a shrunk library class (Compose Matrix isIdentity helper) that only the RenderPassController fragment references; members it uses only.
package c0;

public final class D {
    public static boolean t(float[] matrix) {
        return false;
    }
}
