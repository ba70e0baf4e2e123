// Stand-in for a shrunk library class (Compose measure-pass delegate / Placeable: width and height) that only the RenderPassController fragment references; members it uses only.
package u0;

public class X_2 {
    public int c0() {
        return 0;
    }

    public int a0() {
        return 0;
    }
}
