// Stand-in for a shrunk library class (Kotlin Unit) used by the SelectionUpdater fragment; members they use only.
package H1;

public final class m_2 {
    public static final m_2 a = new m_2();
}
