// Stand-in for a shrunk library class (Compose Rect) that only the SelectionUpdater fragment references; members it uses only.
package b0;

public class c_2 {
}
