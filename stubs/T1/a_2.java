// Stand-in for a shrunk library interface (Kotlin Function0) used by the RenderPassController and FocusableNode fragments and by other app code; only members those uses need.
package T1;

public interface a_2 {
    Object a();
}
