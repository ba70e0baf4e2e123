// Stand-in for androidx.activity's request-code generator lambda (shrunk): random codes from 0x10000 up.
package e;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class f implements Function0<Integer> {
    public static final f e = new f();

    @Override
    public Integer invoke() {
        return Random.Default.nextInt(Integer.MAX_VALUE - 0x10000 + 1) + 0x10000;
    }
}
