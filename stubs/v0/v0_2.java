// Stand-in for a shrunk library class (Compose WindowInfoImpl: window-focused state) that only the SelectionUpdater fragment references; members it uses only.
package v0;

import androidx.compose.runtime.MutableState;

public class v0_2 implements N0_2 {
    public MutableState a;
}
