// Stand-in for androidx.activity's ActivityResultLauncher (shrunk): launches the registered request through the registry.
package K0;

import androidx.activity.result.ActivityResultRegistry;

public final class l_2 {
    private final ActivityResultRegistry registry;
    private final String key;

    public l_2(ActivityResultRegistry registry, String key, Object contract) {
        this.registry = registry;
        this.key = key;
    }

    public void launch(Object input) {
        Integer requestCode = (Integer) registry.b.get(key);
        if (requestCode == null) throw new IllegalStateException("Launcher for " + key + " is not registered");
        registry.onLaunch(requestCode, input);
    }
}
