// Stand-in for a shrunk library class (Compose TextFieldSelectionManager: show/hide toolbar) that only the SelectionUpdater fragment references; members it uses only.
package C;

public class h0_2 {
    public void p() {
    }

    public void l() {
    }
}
