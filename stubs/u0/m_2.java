// Stand-in for a shrunk library class (four Dp paddings: left, top, right, bottom) that only the FocusableNode fragment references; members it uses only.
package u0;

public final class m_2 {
    public float a;
    public float b;
    public float c;
    public float d;
}
