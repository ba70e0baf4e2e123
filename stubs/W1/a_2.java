// Stand-in for a shrunk library class (Compose selection helpers: isSelectionHandleInVisibleBound) that only the SelectionUpdater fragment references; members it uses only.
package W1;

public final class a_2 {
    public static boolean C(C.h0_2 manager, boolean isStartHandle) {
        return false;
    }
}
