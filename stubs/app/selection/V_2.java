// Stand-in for a shrunk library class (Compose LegacyTextFieldState) that only the SelectionUpdater fragment references; members it uses only.
package app.selection;

import androidx.compose.runtime.MutableState;

public class V_2 {
    public s0.r_2 h;
    public MutableState l;
    public MutableState m;
    public MutableState n;
    public MutableState o;
    public K0.E e;

    public v0_2 d() {
        return null;
    }

    public J_2 a() {
        return null;
    }

    public boolean b() {
        return false;
    }
}
