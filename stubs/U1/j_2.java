// Stand-in for a shrunk library class (Kotlin Intrinsics: areEqual) used by the SelectionUpdater fragment; members they use only.
package U1;

public class j_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
