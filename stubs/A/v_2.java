// Stand-in for a shrunk library class (Kotlin lambda class grouping several bodies selected by an int) used by the RenderPassController fragment and by the fragment members of RtmpProxyServer; members they use only.
package A;

public class v_2 {
    public v_2(int kind, Object owner) {
    }
}
