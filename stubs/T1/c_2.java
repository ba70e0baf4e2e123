// Stand-in for a shrunk library interface (Kotlin Function1) used by the SelectionUpdater fragment; members they use only.
package T1;

public interface c_2 {
    Object n(Object arg);
}
