// Stand-in for a shrunk library interface (Compose OwnedLayer: layer matrix) that only the RenderPassController fragment references; members it uses only.
package u0;

public interface m0_2 {
    float[] i();
}
