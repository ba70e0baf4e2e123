// Stand-in for a shrunk lifecycle view-model key holder (view-model key a) that only the K_2 fragment reads.
package t1;

public final class b_2 {
    public static final Object a = new Object();
}
