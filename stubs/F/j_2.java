// Stand-in for a shrunk library class (Kotlin lambda class used as a Runnable, body selected by an int) used by the RenderPassController and K_2 fragments; members they use only.
package F;

public class j_2 implements Runnable {
    public j_2(int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
