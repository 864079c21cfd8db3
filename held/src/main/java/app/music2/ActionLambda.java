/*
 * Captures an enabled flag, a visible flag, a click callback and changed flags. When invoked with
 * a Composer, it redraws PlaylistUiUtils.clickableToggle with those captured values and returns
 * Unit.
 */
package app.music2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.playlist.PlaylistUiUtils;

public final class ActionLambda implements Function2 {
    public final Function0 onClick;
    public final int flags;
    public final boolean enabled;
    public final boolean visible;

    public ActionLambda(boolean enabled, boolean visible, Function0 onClick, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed but unused. The helper instead gets the stored flags with bit 0
        // set, so flags 0 arrives as updateChangedFlags(1).
        PlaylistUiUtils.clickableToggle(this.enabled, this.visible, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
