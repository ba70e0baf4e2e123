// Stand-in for a shrunk lambda (Runnable) that only the K_2 fragment posts.
package X;

public final class b_2 implements Runnable {
    public b_2(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
