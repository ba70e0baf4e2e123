// Stand-in for androidx.activity's FullyDrawnReporter (shrunk) that only the K_2 fragment creates.
package b;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    /**
     * Both arguments are dropped here, so reportFullyDrawn never runs, whereas androidx
     * FullyDrawnReporter invokes it once every reporter has finished.
     */
    public q_2(Executor executor, Function0<?> reportFullyDrawn) {
    }
}
