/*
 * A node that creates its D delegate in the constructor, hands it to z0, and forwards L and h0
 * straight to it. u records the latest focus state in focused, and t turns the handwriting padding
 * into a pixel expansion using the density found from this node.
 */
package app.focus;

import C.j0_2;

import a0.e_2;
import a0.p_2;
import a0.r_2;

import kotlin.jvm.functions.Function0;

import o0.D;
import o0.i_2;
import o0.j_2;
import o0.x_2;

import u0.d_2;
import u0.f;
import u0.l_2;
import u0.m_2;
import u0.s0_2;
import u0.w0;

public final class FocusableNode extends l_2 implements s0_2, e_2, p_2 {
    public final D delegate;
    public Function0 onFocusChange;
    public boolean focused;

    public FocusableNode(final Function0 onFocusChange) {
        this.onFocusChange = onFocusChange;
        // The handler gets this node, so the delegate's handler can reach back to it.
        C.j0_2 pointerHandler = new C.j0_2(4, this);
        i_2 emptyEvent = x_2.a;
        D d = new D(null, null, null, pointerHandler);
        z0(d);
        // The field keeps the same instance passed to z0, so later forwarded calls reach that one
        // object.
        this.delegate = d;
    }

    @Override
    public final void L() {
        this.delegate.L();
    }

    @Override
    public final void h0(i_2 pass, j_2 bounds, long size) {
        this.delegate.h0(pass, bounds, size);
    }

    // Touch bounds widened by the handwriting padding, converted to pixels with the node's density.
    @Override
    public final long t() {
        m_2 padding = androidx.compose.foundation.text.handwriting.a_2.a;
        R0.c_2 density = f.u(this).z;
        int kind = w0.b;
        // Each of the four padding sides goes through density.f separately before the four results
        // are combined by d_2.c.
        long expansion = d_2.c(density.f(padding.a), density.f(padding.b), density.f(padding.c), density.f(padding.d));
        return expansion;
    }

    @Override
    public final void u(r_2 focusState) {
        // Overwritten on each call, so focused reflects only the most recent focus state.
        this.focused = focusState.a();
    }
}
