// Stand-in for a shrunk library interface (Compose FocusEventModifierNode) that only the FocusableNode fragment references; members it uses only.
package a0;

public interface e_2 {
    void u(r_2 focusState);
}
