// Stand-in for a shrunk lifecycle creation-extras key holder (application key) that only the K_2 fragment reads.
package androidx.lifecycle;

public final class O_2 {
    public static final Object b = new Object();
}
