// Stand-in for a shrunk Compose AndroidCanvas (platform canvas a) read by the c0.c_2 fragment.
package c0;

import android.graphics.Canvas;

public final class b_2 implements o_2 {
    public Canvas a = new Canvas();
}
