// Stand-in for a shrunk library interface (Kotlin Function0) used by the RenderPassController and FocusableNode fragments; members they use only.
package T1;

public interface a_2 {
    Object a();
}
