/*
 * Each call first writes the coordinates into state.h and the layout proxy. Only when selection is
 * on does it go on to recompute handle values, run S_2.s and maybe update the session. That update
 * needs a layout proxy, a session, state.b() true, inner coordinates for which r() is true, and
 * decoration coordinates. The session must also equal the one held in session.a.b.
 */
package app.selection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v0.N0_2;

import app.selection.J_2;
import app.selection.S_2;
import app.selection.V_2;
import app.selection.v0_2;

// Runs when the text field is positioned: stores the new coordinates, refreshes the
// handle state and passes the updated layout on to the active input session.
public final class SelectionUpdater extends Lambda implements Function1 {
    public final K0.y_2 $newSelection;
    public final K0.s_2 $selectionManager;
    public final boolean $selectionIsOn;
    public final V_2 $state;
    public final C.h0_2 $textInputSession;
    public final N0_2 $textLayoutResultProvider;

    public SelectionUpdater(V_2 state, boolean selectionIsOn, N0_2 textLayoutResultProvider, C.h0_2 textInputSession, K0.y_2 newSelection, K0.s_2 selectionManager) {
        super(1);
        this.$state = state;
        this.$selectionIsOn = selectionIsOn;
        this.$textLayoutResultProvider = textLayoutResultProvider;
        this.$textInputSession = textInputSession;
        this.$newSelection = newSelection;
        this.$selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        s0.r_2 coordinates = (s0.r_2) obj;
        V_2 state = this.$state;
        state.h = coordinates;
        v0_2 layoutProxy = state.d();
        if (layoutProxy != null) {
            // Keeps the proxy's copy in step with state.h, so the later read of
            // currentLayoutProxy.b sees these coordinates when d() returns the same proxy.
            layoutProxy.b = coordinates;
        }
        if (this.$selectionIsOn) {
            J_2 handleState = state.a();
            K0.y_2 newSelection = this.$newSelection;
            C.h0_2 textInputSession = this.$textInputSession;
            MutableState cursorHandleState = state.o;
            // Selection mode: p() runs only when both the l state and the provider's a state are
            // true, otherwise l(). Then m and n get the two C results (true and false), and the
            // cursor state is derived from newSelection.b.
            if (handleState == J_2.Selection) {
                if (((Boolean) state.l.getValue()).booleanValue() && ((Boolean) ((v0.v0_2) this.$textLayoutResultProvider).a.getValue()).booleanValue()) {
                    textInputSession.p();
                } else {
                    textInputSession.l();
                }
                state.m.setValue(W1.a_2.C(textInputSession, true));
                state.n.setValue(W1.a_2.C(textInputSession, false));
                cursorHandleState.setValue(F0.M_2.b(newSelection.b));
            } else if (state.a() == J_2.Cursor) {
                cursorHandleState.setValue(W1.a_2.C(textInputSession, true));
            }
            // Runs for every handle state whenever selection is on.
            S_2.s(state, newSelection, this.$selectionManager);
            // d() is read again after S_2.s instead of reusing layoutProxy.
            v0_2 currentLayoutProxy = state.d();
            if (currentLayoutProxy != null) {
                K0.E session = state.e;
                if (session != null && state.b()) {
                    s0.r_2 innerCoordinates = currentLayoutProxy.b;
                    if (innerCoordinates != null && innerCoordinates.r()) {
                        s0.r_2 decorationCoordinates = currentLayoutProxy.c;
                        if (decorationCoordinates != null) {
                            p.z_2 transform = new p.z_2(15, innerCoordinates);
                            b0.c_2 innerBounds = a.a_2.f0(innerCoordinates);
                            // Decoration bounds are measured relative to the inner coordinates,
                            // alongside the inner bounds from a.a_2.f0.
                            b0.c_2 decorationBounds = innerCoordinates.L(decorationCoordinates, false);
                            // An equality check against the session stored in session.a.b. When
                            // another session is current, the update is skipped.
                            if (Intrinsics.areEqual((K0.E) session.a.b.get(), session)) {
                                F0.K_2 layoutResult = currentLayoutProxy.a;
                                session.b.b(newSelection, this.$selectionManager, layoutResult, transform, innerBounds, decorationBounds);
                            }
                        }
                    }
                }
            }
        }
        // Unit is returned on every path, including when selection is off.
        return Unit.INSTANCE;
    }
}
