/*
 * Draws one text option with its enabled flag and click action, as an OptionRow when type is 0 and
 * as an OptionChip for any other type. Unlike the other renderers it ORs the stored flags into the
 * mask before updateChangedFlags; flags 6, for example, gives 6 | 1 = 7.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.either.ObservableExtensions;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaylistItemRenderer implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 onClick;
    public final String text;
    public final int type;

    public PlaylistItemRenderer(String playlist, boolean z, Function0 sortOption, int i, int i2) {
        this.type = i2;
        this.text = playlist;
        this.enabled = z;
        this.onClick = sortOption;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (type) {
            case 0:
                int iT = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z = this.enabled;
                ObservableExtensions.OptionRow(this.text, z, this.onClick, composer, iT);
                return Unit.INSTANCE;
            default:
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z2 = this.enabled;
                ObservableExtensions.OptionChip(this.text, z2, this.onClick, composer, iT2);
                return Unit.INSTANCE;
        }
    }
}
