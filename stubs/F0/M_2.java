// Stand-in for a shrunk library class (Compose TextRange helpers: collapsed) that only the SelectionUpdater fragment references; members it uses only.
package F0;

public final class M_2 {
    public static boolean b(long range) {
        return false;
    }
}
