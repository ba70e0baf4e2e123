// Stand-in for androidx.activity's registry observer: the callback takes results while its lifecycle is started.
package androidx.activity.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResultCallbackObserver implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public ResultCallbackObserver(ActivityResultRegistry registry, String key, ActivityResultCallback<?> callback, Object contract) {
        this.registry = registry;
        this.key = key;
        this.callback = (ActivityResultCallback<Object>) callback;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ON_DESTROY is ignored here, unlike androidx.activity, which unregisters the key then.
        if (event == Lifecycle.Event.ON_START) registry.callbacks.put(key, callback);
        else if (event == Lifecycle.Event.ON_STOP) registry.callbacks.remove(key);
    }
}
