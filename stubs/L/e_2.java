// Stand-in for a shrunk library class (Compose MutableVector: content array and size) that only the RenderPassController fragment references; members it uses only.
package L;

public final class e_2 {
    public Object[] d;
    public int f;
}
