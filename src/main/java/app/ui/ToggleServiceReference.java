package app.ui;

import com.brasaza.droneProxy.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The screen's reference to MainActivity.toggleService(); kind is the reference's place in the screen. */
public final class ToggleServiceReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ToggleServiceReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((MainActivity) this.receiver).toggleService();
        return Unit.INSTANCE;
    }
}
