/*
 * Composable restart callback: when invoked with a Composer, it re-emits one of three composables
 * chosen by flag. It passes the stored first, second, payload and callback values, cast to the
 * types that composable expects. Flag 0 calls SettingsGroup with a Function1 callback, flag 1
 * calls LabeledSettingRow with a Function0, and any other flag calls overlayBox with a
 * ComposableLambda.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.playlist.PlaylistUiUtils;
import app.search4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.lazy.ActionTarget;

public final class ActionDispatcher implements Function2 {
    public final int flag;
    public final ActionTarget callback;
    public final boolean payload;
    public final Object first;
    public final Object second;

    /**
     * The handler argument is kept as payload. The callback must match the flag's expected type
     * (Function1 for 0, Function0 for 1, ComposableLambda otherwise), or invoke fails with
     * ClassCastException.
     */
    public ActionDispatcher(Object first, Object second, boolean handler, ActionTarget callback, int mask, int flag) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.payload = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        switch (this.flag) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The incoming changed value is read but not passed on; the flags handed to the
                // composable come from the constant given to updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean payload = this.payload;
                Function1 function1 = (Function1) this.callback;
                ComposeUtils.SettingsGroup((String) this.first, (Long) this.second, payload, function1, composer, changed);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean flag = this.payload;
                Function0 function0 = (Function0) this.callback;
                ComposeUtils.LabeledSettingRow((String) this.first, (Long) this.second, flag, function0, composer2, changed);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer3 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Unlike cases 0 and 1, this branch builds its flags from the constant 27649
                // rather than 1.
                changed = RecomposeScopeImplKt.updateChangedFlags(27649);
                ComposableLambda rememberComposableLambda = (ComposableLambda) this.callback;
                // first must be a Modifier and second an Alignment here, while cases 0 and 1 need
                // a String and a Long.
                PlaylistUiUtils.overlayBox((Modifier) this.first, (Alignment) this.second, payload, rememberComposableLambda, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
