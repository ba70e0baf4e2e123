/*
 * Three composable bodies share this class, chosen by variant. Variant 1 wraps a new variant-0
 * instance in AppTheme through rememberComposableLambda, and variant 0 reads the activity's four
 * state values and renders MainScreen. Any other variant renders a SnackbarHost for a
 * SnackbarHostState owner. Every body skips its work when the changed flags and getSkipping()
 * allow it.
 */
package app.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brasaza.droneProxy.MainActivity;

import data.ProxyConfig;
import data.ProxyStatus;

import screen.MainScreenKt;

import theme.ThemeKt;

// Composable bodies sharing one class; the variant picks which one runs.
public final class ComposeContentLambda implements Function2<Object, Object, Object> {
    /**
     * 0 is the main screen, 1 the themed wrapper, and any other value the snackbar host.
     */
    public final int variant;
    /**
     * Cast according to variant: a MainActivity for 0 and 1. An owner of the wrong type throws
     * ClassCastException at the cast.
     */
    public final Object owner;

    public ComposeContentLambda(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body runs unless the low two flag bits equal 2 and getSkipping() is true. In that case
                // only skipToGroupEnd() is called.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MainActivity activity = (MainActivity) this.owner;
                    // The values are read through getValue() during composition, so changes to
                    // these activity states trigger recomposition of this body.
                    ProxyStatus status = activity.serviceStatus.getValue();
                    ProxyConfig config = activity.streamUrl.getValue();
                    boolean running = activity.proxyRunning.getValue();
                    boolean warning = activity.batteryWarning.getValue();
                    // The group opened by startReplaceGroup(key) is closed by endReplaceGroup() below. The same pairing
                    // brackets the save callback.
                    composer.startReplaceGroup(1189806753);
                    boolean changed = composer.changed(activity);
                    Object toggleCached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new reference is built only when the activity changed or nothing was
                    // remembered yet. Otherwise the cached one is reused, so MainScreen receives
                    // the same callback object across recompositions.
                    if (changed || toggleCached == empty) {
                        toggleCached = new ToggleServiceReference(0, activity, MainActivity.class, "toggleService", "toggleService()V", 0, 5);
                        composer.updateRememberedValue(toggleCached);
                    }
                    composer.endReplaceGroup();
                    Function0 onToggle = (Function0) toggleCached;
                    composer.startReplaceGroup(1189808414);
                    boolean changed2 = composer.changed(activity);
                    Object saveCached = composer.rememberedValue();
                    // Same rule as for the toggle callback, applied to the save callback with its
                    // own remembered slot.
                    if (changed2 || saveCached == empty) {
                        SaveConfigReference saveReference = new SaveConfigReference(1, activity, MainActivity.class, "saveConfig", "saveConfig(Lcom/acmeworks/droneProxy/data/ProxyConfig;)V", 0, 5);
                        composer.updateRememberedValue(saveReference);
                        saveCached = saveReference;
                    }
                    composer.endReplaceGroup();
                    // The remembered references are passed as the toggle and save callbacks, and
                    // the final 0 passes no changed flags.
                    MainScreenKt.MainScreen(status, config, running, warning, onToggle, (Function1) saveCached, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer themeComposer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !themeComposer.getSkipping()) {
                    // Both boolean arguments to AppTheme are false, and its content is this same
                    // activity rendered through variant 0.
                    ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-209849648, true, new ComposeContentLambda(0, (MainActivity) this.owner), themeComposer, 54), themeComposer, 384);
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !contentComposer.getSkipping()) {
                    // The default variant expects owner to be a SnackbarHostState.
                    SnackbarHostKt.SnackbarHost((SnackbarHostState) this.owner, null, null, contentComposer, 6, 6);
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
