// Stand-in for a shrunk library class (Compose TextLayoutResultProxy) that only the SelectionUpdater fragment references; members it uses only.
package app.selection;

public class v0_2 {
    public F0.K_2 a;
    public s0.r_2 b;
    public s0.r_2 c;
}
