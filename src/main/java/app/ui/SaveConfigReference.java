package app.ui;

import com.brasaza.droneProxy.MainActivity;

import data.ProxyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The screen's reference to MainActivity.saveConfig((ProxyConfig) config); kind is the reference's place in the screen. */
public final class SaveConfigReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public SaveConfigReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        ((MainActivity) this.receiver).saveConfig((ProxyConfig) config);
        return Unit.INSTANCE;
    }
}
