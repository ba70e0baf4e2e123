// Stand-in for androidx.activity's ActivityResultRegistry (its AAR is left out), with the maps that MainActivity's
// inlined registration fills: rcToKey, keyToRc and keyToLifecycleContainers.
package androidx.activity.result;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Object, Object> rcToKey = new HashMap<>();
    public final Map<Object, Object> keyToRc = new HashMap<>();
    public final Map<Object, Object> keyToLifecycleContainers = new HashMap<>();
    /** Callbacks of the keys whose lifecycle is started. */
    public final Map<String, ActivityResultCallback<Object>> callbacks = new HashMap<>();

    public abstract void onLaunch(int requestCode, Object input);

    /** Hands a result to the callback registered for the request code; false when there is none. */
    public final boolean dispatchResult(int requestCode, Object result) {
        ActivityResultCallback<Object> callback = callbacks.get(rcToKey.get(requestCode));
        // Without a started callback the result is dropped and false returned, unlike
        // androidx.activity, which keeps it pending until the lifecycle starts.
        if (callback == null) return false;
        callback.onActivityResult(result);
        return true;
    }

    /** A key's lifecycle and the observers added to it. */
    public static final class LifecycleContainer {
        public final Lifecycle lifecycle;
        public final ArrayList<Object> observers = new ArrayList<>();

        public LifecycleContainer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }
    }
}
