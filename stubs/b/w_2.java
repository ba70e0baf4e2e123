// Stand-in for androidx.activity's SystemBarStyle (shrunk): scrim for light (a) and dark (b) bars.
package b;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class w_2 {
    public final int a;
    public final int b;
    public final Function1<Resources, Boolean> c;

    public w_2(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.a = lightScrim;
        this.b = darkScrim;
        this.c = detectDarkMode;
    }
}
