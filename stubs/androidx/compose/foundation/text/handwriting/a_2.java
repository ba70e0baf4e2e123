// Stand-in for a shrunk library class (Compose handwriting bounds padding holder) that only the FocusableNode fragment references; members it uses only.
package androidx.compose.foundation.text.handwriting;

import u0.m_2;

public final class a_2 {
    public static m_2 a;
}
