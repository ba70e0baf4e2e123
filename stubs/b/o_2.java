// Stand-in for androidx.activity's EdgeToEdge implementation for API 29 (shrunk).
package b;

public class o_2 extends n_2 {
}
