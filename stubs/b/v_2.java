// Stand-in for androidx.activity's SystemBarStyle dark-mode check (shrunk): true when the resources are in night mode.
package b;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class v_2 implements Function1<Resources, Boolean> {
    public static final v_2 e = new v_2();

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
