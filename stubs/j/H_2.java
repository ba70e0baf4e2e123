// Stand-in for a shrunk androidx.collection map (g get, l put) used by RtmpProxyServer's values fragment.
package j;

import java.util.HashMap;

public final class H_2 {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object g(Object key) {
        return map.get(key);
    }

    public void l(Object key, Object value) {
        map.put(key, value);
    }
}
