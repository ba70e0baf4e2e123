// Stand-in for a shrunk library class (Kotlin Lambda base) used by the SelectionUpdater fragment; members they use only.
package U1;

public abstract class k_2 {
    public k_2(int arity) {
    }
}
