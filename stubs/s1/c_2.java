// Stand-in for shrunk lifecycle MutableCreationExtras that only the K_2 fragment creates.
package s1;

public final class c_2 extends b_2 {
}
