// Stand-in for a shrunk library class (Compose NodeKind constant holder) that only the FocusableNode fragment references; members it uses only.
package u0;

public final class w0 {
    public static int b;
}
