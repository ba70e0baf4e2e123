// Stand-in for androidx.activity's OnBackPressedDispatcher (shrunk) that only the K_2 fragment creates.
package b;

public final class u_2 {
    /**
     * The fallback is ignored here, whereas androidx OnBackPressedDispatcher keeps it and runs it
     * when no enabled callback handles a back press.
     */
    public u_2(Runnable fallback) {
    }
}
