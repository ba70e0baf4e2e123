// Stand-in for a shrunk library interface (Compose FocusState: isFocused) that only the FocusableNode fragment references; members it uses only.
package a0;

public interface r_2 {
    boolean a();
}
