// Stand-in for a shrunk library class (androidx.collection MutableObjectList: content and size) that only the RenderPassController fragment references; members it uses only.
package j;

public final class D {
    public Object[] a;
    public int b;
}
