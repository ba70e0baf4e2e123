// Stand-in for a shrunk library class (Kotlin Intrinsics: areEqual) used by the SelectionUpdater fragment and by other app code; only members those uses need.
package U1;

public class j_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
