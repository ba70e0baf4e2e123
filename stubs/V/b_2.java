// Stand-in for a shrunk library class (holder of the main-thread Handler) that only the RenderPassController fragment references; members it uses only.
package V;

import android.os.Handler;

public final class b_2 {
    public static Handler a;
}
