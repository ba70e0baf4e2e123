// Stand-in for a shrunk library interface (Compose Density: Dp to px) that only the FocusableNode fragment references; members it uses only.
package R0;

public interface c_2 {
    int f(float dp);
}
