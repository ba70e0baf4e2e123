// Stand-in for a shrunk library class (Compose PointerEvent) that only the FocusableNode fragment references; members it uses only.
package o0;

public class i_2 {
}
