// Stand-in for a shrunk library interface (Kotlin Function1) used by the SelectionUpdater fragment and by other app code; only members those uses need.
package T1;

public interface c_2 {
    Object n(Object arg);
}
