// Stand-in for androidx.activity's ActivityResultRegistry (its AAR is left out), with the shrunk map names that
// MainActivity's inlined registration fills: a_3 (request code to key), b (key to request code), c (key to lifecycle container).
package androidx.activity.result;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Object, Object> a_3 = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();
    public final Map<Object, Object> c = new HashMap<>();
    /** Callbacks of the keys whose lifecycle is started. */
    public final Map<String, ActivityResultCallback<Object>> callbacks = new HashMap<>();

    public abstract void onLaunch(int requestCode, Object input);

    /** Hands a result to the callback registered for the request code; false when there is none. */
    public final boolean dispatchResult(int requestCode, Object result) {
        ActivityResultCallback<Object> callback = callbacks.get(a_3.get(requestCode));
        if (callback == null) return false;
        callback.onActivityResult(result);
        return true;
    }
}
