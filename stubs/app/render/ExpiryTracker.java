// Stand-in for a shrunk library class (Compose throttled rect-change callbacks) that only the RenderPassController fragment references; members it uses only.
package app.render;

import j.k_2;

public final class ExpiryTracker {
    public long deadline = -1L;
    public final k_2 callbacks = new k_2();
}
