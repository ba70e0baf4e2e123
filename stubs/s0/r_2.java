// Stand-in for a shrunk library interface (Compose LayoutCoordinates) that only the SelectionUpdater fragment references; members it uses only.
package s0;

public interface r_2 {
    boolean r();

    b0.c_2 L(r_2 source, boolean clipBounds);
}
