// Stand-in for a shrunk library class (Compose PointerEventPass) that only the FocusableNode fragment references; members it uses only.
package o0;

public class j_2 {
}
