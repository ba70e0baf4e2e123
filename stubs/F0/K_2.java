// Stand-in for a shrunk library class (Compose TextLayoutResult) that only the SelectionUpdater fragment references; members it uses only.
package F0;

public class K_2 {
}
