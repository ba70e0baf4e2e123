// Stand-in for a shrunk library interface (Compose FocusRequesterModifierNode marker) that only the FocusableNode fragment references; members it uses only.
package a0;

public interface p_2 {
}
