// Stand-in for the shrunk lambda behind MainActivity.lazyViewModel; nothing reads that lazy value, so it never runs.
package b2;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0<Object> {
    public i_2(int kind, Object owner) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("lazyViewModel has no initializer here");
    }
}
