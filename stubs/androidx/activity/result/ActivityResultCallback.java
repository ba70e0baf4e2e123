// Stand-in for androidx.activity's ActivityResultCallback (its AAR is left out).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
