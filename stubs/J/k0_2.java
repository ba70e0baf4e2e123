// Stand-in for a shrunk library interface (Compose MutableState) used by the SelectionUpdater fragment and by other app code; only members those uses need.
package J;

public interface k0_2 {
    Object getValue();

    void setValue(Object v);
}
