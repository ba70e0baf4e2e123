// Stand-in for the shrunk SavedStateHandlesVM that only the K_2 fragment creates; a() is its clear hook.
package androidx.lifecycle;

public class M_2 {
    public void a() {
    }
}
