// Stand-in for a shrunk Compose Canvas interface read by the c0.c_2 fragment.
package c0;

public interface o_2 {
}
