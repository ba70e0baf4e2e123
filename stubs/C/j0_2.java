// Stand-in for a shrunk library class (Kotlin lambda class used as a pointer input handler, body selected by an int) that only the FocusableNode fragment references; members it uses only.
package C;

public class j0_2 {
    public j0_2(int kind, Object owner) {
    }
}
