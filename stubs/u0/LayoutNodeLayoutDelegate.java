// Stand-in (named here, shrunk name unknown) for Compose LayoutNodeLayoutDelegate, the type of u0.G_2.H that the RenderPassController fragment reads; members it uses only.
package u0;

public final class LayoutNodeLayoutDelegate {
    public X_2 p;
}
