// Stand-in for androidx.activity's ActivityResultLauncher: launches the registered request through the registry.
package androidx.activity.result;

public final class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;

    /**
     * The contract is ignored here; the library's launcher keeps it for getContract.
     */
    public ActivityResultLauncher(ActivityResultRegistry registry, String key, Object contract) {
        this.registry = registry;
        this.key = key;
    }

    public void launch(Object input) {
        Integer requestCode = (Integer) registry.keyToRc.get(key);
        if (requestCode == null) throw new IllegalStateException("Launcher for " + key + " is not registered");
        registry.onLaunch(requestCode, input);
    }
}
