// Stand-in for a shrunk library class (androidx.collection MutableIntObjectMap: metadata, values, get) that only the RenderPassController fragment references; members it uses only.
package j;

public final class k_2 {
    public long[] a;
    public Object[] c;

    public Object b(int key) {
        return null;
    }
}
