// Stand-in (named here, shrunk name unknown) for Compose TextInputService, the type of K0.E.a that the SelectionUpdater fragment reads; members it uses only.
package K0;

import java.util.concurrent.atomic.AtomicReference;

public class TextInputService {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
