// Stand-in for a shrunk library class (Compose DelegatingNode) that only the FocusableNode fragment references; members it uses only.
package u0;

public abstract class l_2 {
    public final l_2 z0(l_2 node) {
        return node;
    }
}
