// Stand-in for a shrunk library class (Compose TextFieldValue: packed selection range) that only the SelectionUpdater fragment references; members it uses only.
package K0;

public class y_2 {
    public long b;
}
