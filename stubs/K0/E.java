// Stand-in for a shrunk library class (Compose TextInputSession) that only the SelectionUpdater fragment references; members it uses only.
package K0;

public class E {
    public TextInputService a;
    public PlatformTextInputService b;
}
