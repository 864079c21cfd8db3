/*
 * Adapts a composable call to a two-argument function: invoke receives a composer and a changed
 * value, and replays the item, selected, enabled and onClick values captured at construction. The
 * kind field picks the target: ViewUtils.FacetChip for 0 and CoroutineRunner.run for any other
 * value. Each branch returns Unit.
 */
package app.coroutine2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.effects.PlaylistAction;
import app.filters.RhythmOption;
import app.network.ViewUtils;
import app.search4.CoroutineRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingCallback implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public DispatchingCallback(Object item, boolean selected, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // The kind selects which composable this callback renders.
        switch (this.kind) {
            case 0:
                // Kind 0 requires item to be a RhythmOption, or the cast throws
                // ClassCastException.
                Composer composer = (Composer) rawComposer;
                ViewUtils.FacetChip((RhythmOption) this.item, this.selected, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Every other kind requires item to be a PlaylistAction.
                Composer composer2 = (Composer) rawComposer;
                CoroutineRunner.run((PlaylistAction) this.item, this.selected, this.enabled, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
