// Stand-in for androidx.activity's result contracts (shrunk, one class by kind); kind 12 asks for one permission.
package G0;

public final class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
