// Stand-in for androidx.activity's registry LifecycleContainer (shrunk): the lifecycle (a) and the observers added to it (b).
package e;

import androidx.activity.ActivityLifecycle;

import java.util.ArrayList;

public final class e_2 {
    public final ActivityLifecycle a;
    public final ArrayList<Object> b = new ArrayList<>();

    public e_2(ActivityLifecycle lifecycle) {
        this.a = lifecycle;
    }
}
