// Stand-in for a shrunk library class (Compose LegacyTextFieldState) that only the SelectionUpdater fragment references; members it uses only.
package app.selection;

public class V_2 {
    public s0.r_2 h;
    public J.k0_2 l;
    public J.k0_2 m;
    public J.k0_2 n;
    public J.k0_2 o;
    public K0.E e;

    public v0_2 d() {
        return null;
    }

    public J_2 a() {
        return null;
    }

    public boolean b() {
        return false;
    }
}
