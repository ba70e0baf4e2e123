// Stand-in for shrunk lifecycle CreationExtras (the extras map a) that only the K_2 fragment reads.
package s1;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
}
