// Stand-in for a shrunk library class (Compose packed rect list: three longs per entry) that only the RenderPassController fragment references; members it uses only.
package C;

public final class l_2 {
    public int a;
    public long[] b;
    public long[] c;

    public static void d(l_2 list, int id, int left, int top, int right, int bottom, int parentId) {
    }
}
