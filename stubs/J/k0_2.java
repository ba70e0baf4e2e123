// Stand-in for a shrunk library interface (Compose MutableState) used by the SelectionUpdater fragment; members they use only.
package J;

public interface k0_2 {
    Object getValue();

    void setValue(Object v);
}
