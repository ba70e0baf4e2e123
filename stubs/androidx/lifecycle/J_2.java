// Stand-in for shrunk lifecycle creation-extras keys (saved-state owner, view-model store owner, default args) that only the K_2 fragment reads.
package androidx.lifecycle;

public final class J_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static final Object c = new Object();
}
