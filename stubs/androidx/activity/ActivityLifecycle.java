// Stand-in for the activity's lifecycle registry under the shrunk names its callers use: d (current state), a (add observer).
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ActivityLifecycle extends LifecycleRegistry {
    public ActivityLifecycle(LifecycleOwner owner) {
        super(owner);
    }

    public Lifecycle.State getD() {
        return getCurrentState();
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }
}
