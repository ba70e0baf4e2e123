// Stand-in for androidx.activity's request-code generator lambda: random codes from 0x10000 up.
package androidx.activity.result;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RequestCodeGenerator implements Function0<Integer> {
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator();

    @Override
    public Integer invoke() {
        return Random.Default.nextInt(Integer.MAX_VALUE - 0x10000 + 1) + 0x10000;
    }
}
