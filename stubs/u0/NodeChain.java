// Stand-in (named here, shrunk name unknown) for Compose NodeChain, the type of u0.G_2.G that the RenderPassController fragment reads; members it uses only.
package u0;

public final class NodeChain {
    public f0_2 b;
    public f0_2 c;
}
