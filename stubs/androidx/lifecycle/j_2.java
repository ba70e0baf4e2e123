// Stand-in for a shrunk lifecycle interface (HasDefaultViewModelProviderFactory) that only the K_2 fragment checks for.
package androidx.lifecycle;

public interface j_2 {
}
