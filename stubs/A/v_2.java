// Stand-in for a shrunk library class (Kotlin lambda class grouping several bodies selected by an int) used by the RenderPassController fragment and by other app code; only members those uses need.
package A;

public class v_2 {
    public v_2(int kind, Object owner) {
    }
}
