// Stand-in for androidx.activity's result contracts (one class by kind); kind 12 asks for one permission.
package androidx.activity.result.contract;

public final class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }
}
