// Stand-in for a shrunk library class (Compose CoreTextField helpers: notifyFocusedRect) that only the SelectionUpdater fragment references; members it uses only.
package app.selection;

public final class S_2 {
    public static void s(V_2 state, K0.y_2 value, K0.s_2 offsetMapping) {
    }
}
