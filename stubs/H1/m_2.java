// Stand-in for a shrunk library class (Kotlin Unit) used by the SelectionUpdater fragment and by other app code; only members those uses need.
package H1;

public final class m_2 {
    public static final m_2 a = new m_2();
}
