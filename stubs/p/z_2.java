// Stand-in for a shrunk library class (Kotlin lambda class used as the text field to root transform, body selected by an int) that only the SelectionUpdater fragment references; members it uses only.
package p;

public class z_2 {
    public z_2(int kind, Object owner) {
    }
}
