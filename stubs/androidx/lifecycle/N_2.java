// Stand-in for the shrunk SavedStateViewModelFactory that only the K_2 fragment creates.
package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

public final class N_2 {
    /**
     * The arguments are ignored here, whereas SavedStateViewModelFactory keeps them to create view
     * models that receive a SavedStateHandle.
     */
    public N_2(Application application, Object owner, Bundle defaultArgs) {
    }
}
