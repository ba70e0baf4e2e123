// Stand-in for a shrunk library class (Compose NodeCoordinator) that only the RenderPassController and ModifierProvider fragments reference; members they use only.
package u0;

public class f0_2 {
    public m0_2 I;
    public long z;
    public f0_2 q;
}
