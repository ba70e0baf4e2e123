// Stand-in for the shrunk observer that attaches the back-press dispatcher to the activity, only made by the K_2 fragment.
package b;

import androidx.lifecycle.LifecycleObserver;

public final class f implements LifecycleObserver {
    public f(u_2 dispatcher, Object owner) {
    }
}
