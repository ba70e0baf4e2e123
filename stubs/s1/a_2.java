// Stand-in for shrunk lifecycle CreationExtras.Empty (b) that only the K_2 fragment reads.
package s1;

public final class a_2 {
    public static final b_2 b = new b_2();
}
