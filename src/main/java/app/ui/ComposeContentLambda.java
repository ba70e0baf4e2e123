package app.ui;

import G.K0_2;
import G.q0_2;

import H1.m_2;

import J.W_2;
import J.k_2;
import J.p_2;

import R.j_2;

import T1.e_2;

import a0.g_2;

import com.brasaza.droneProxy.MainActivity;

import data.ProxyConfig;
import data.ProxyStatus;

import e2.d0_2;

import screen.MainScreenKt;

import theme.ThemeKt;

// Composable bodies sharing one class; the variant picks which one runs.
public final class ComposeContentLambda implements e_2 {
    public final int variant;
    public final Object owner;

    public ComposeContentLambda(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                p_2 composer = (p_2) obj;
                // The body runs unless the low two flag bits equal 2 and x() is true. In that case
                // only N() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    MainActivity activity = (MainActivity) this.owner;
                    ProxyStatus status = (ProxyStatus) activity.pendingMessage.getValue();
                    ProxyConfig config = (ProxyConfig) activity.streamUrl.getValue();
                    boolean running = ((Boolean) activity.proxyRunning.getValue()).booleanValue();
                    boolean warning = ((Boolean) activity.batteryWarning.getValue()).booleanValue();
                    // The group opened by S(key) is closed by p(false) below. The same pairing
                    // brackets the save callback.
                    composer.S(1189806753);
                    MainActivity mainActivity = (MainActivity) this.owner;
                    boolean changed = composer.i(mainActivity);
                    Object toggleCached = composer.H();
                    W_2 empty = k_2.a;
                    // The reference is rebuilt only when the activity changed or the slot holds
                    // the empty marker. Otherwise the cached instance is reused, so MainScreen
                    // gets the same callback across recompositions.
                    if (changed || toggleCached == empty) {
                        toggleCached = new g_2(0, mainActivity, MainActivity.class, "toggleService", "toggleService()V", 0, 5);
                        composer.c0(toggleCached);
                    }
                    U1.h_2 toggleReference = (U1.h_2) toggleCached;
                    composer.p(false);
                    T1.a_2 onToggle = (T1.a_2) toggleReference;
                    composer.S(1189808414);
                    MainActivity mainActivity2 = (MainActivity) this.owner;
                    boolean changed2 = composer.i(mainActivity2);
                    Object saveCached = composer.H();
                    // This is the same caching rule as the toggle reference. It is keyed on the
                    // activity.
                    if (changed2 || saveCached == empty) {
                        d0_2 saveReference = new d0_2(1, mainActivity2, MainActivity.class, "saveConfig", "saveConfig(Lcom/acmeworks/droneProxy/data/ProxyConfig;)V", 0, 5);
                        composer.c0(saveReference);
                        saveCached = saveReference;
                    }
                    U1.h_2 saveFunction = (U1.h_2) saveCached;
                    composer.p(false);
                    // Status, config and both flags are read fresh from the activity on every run.
                    // The cached callbacks are not.
                    MainScreenKt.MainScreen(status, config, running, warning, onToggle, (T1.c_2) saveFunction, composer, 0);
                } else {
                    composer.N();
                }
                return m_2.a;
            case 1:
                p_2 themeComposer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !themeComposer.x()) {
                    // Variant 1 wraps variant 0 in AppTheme for the same activity. 384 is passed
                    // as the flags.
                    ThemeKt.AppTheme(false, false, j_2.d(-209849648, new ComposeContentLambda(0, (MainActivity) this.owner), themeComposer), themeComposer, 384);
                } else {
                    themeComposer.N();
                }
                return m_2.a;
            default:
                p_2 contentComposer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !contentComposer.x()) {
                    // The default variant expects owner to be a K0_2.
                    q0_2.e((K0_2) this.owner, null, null, contentComposer, 6);
                } else {
                    contentComposer.N();
                }
                return m_2.a;
        }
    }
}
