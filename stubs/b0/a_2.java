// Stand-in for a shrunk library class (Compose MutableRect) that only the RenderPassController fragment references; members it uses only.
package b0;

public final class a_2 {
    public float a;
    public float b;
    public float c;
    public float d;
}
