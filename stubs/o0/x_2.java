// Stand-in for a shrunk library class (holder of Compose's empty PointerEvent) that only the FocusableNode fragment references; members it uses only.
package o0;

public final class x_2 {
    public static i_2 a;
}
