// Stand-in for a shrunk library class (Kotlin coroutines ContinuationImpl base) used by the ModifierProvider, AcceptContinuation and ConnectContinuation fragments; members they use only.
package N1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class c_2 implements Continuation<Object> {
    private final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object q(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        q(result);
    }
}
