// Stand-in for a shrunk library class (Compose SuspendingPointerInputModifierNode) that only the FocusableNode fragment references; members it uses only.
package o0;

public class D extends u0.l_2 {
    public D(Object key1, Object key2, Object[] keys, C.j0_2 handler) {
    }

    public void L() {
    }

    public void h0(i_2 event, j_2 pass, long bounds) {
    }
}
