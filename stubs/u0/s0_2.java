// Stand-in for a shrunk library interface (Compose PointerInputModifierNode) that only the FocusableNode fragment references; members it uses only.
package u0;

public interface s0_2 {
    void L();

    void h0(o0.i_2 event, o0.j_2 pass, long bounds);

    long t();
}
