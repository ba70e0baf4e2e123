// Stand-in for a shrunk library class (Compose LayoutNode) that only the RenderPassController and FocusableNode fragments reference; members they use only.
package u0;

public class G_2 {
    public NodeChain G;
    public LayoutNodeLayoutDelegate H;
    public int e;
    public long f_2;
    public long g;
    public long h;
    public boolean i;
    public R0.c_2 z;

    public G_2 u() {
        return null;
    }

    public L.e_2 y() {
        return null;
    }
}
