/*
 * Adapts a stored action and enabled flag into a two-argument function that draws one of two
 * composables with a Composer. Kind 0 draws BundleCompat.ActionItem; any other kind draws
 * PlaylistDetailsFragment.ActionRow, with the same arguments in the same order.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.settings.BundleCompat;

import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;

public final class ActionCallback implements Function2 {
    
    public final boolean enabled;
    public final Function0 onAction;
    public final int flags;
    // selects which composable is invoked
    public final int kind;

    public ActionCallback(final boolean enabled,final Function0 onAction, final int flags,final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object obj, final Object obj2) {

        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags get their lowest bit set before updateChangedFlags adjusts
                // them, for example flags 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BundleCompat.ActionItem(changedFlags, composer, this.onAction, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlaylistDetailsFragment.ActionRow(changedFlags, composer2, this.onAction, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
