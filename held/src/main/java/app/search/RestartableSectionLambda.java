/*
 * Holds the scope, block, section state, sheet state and change mask from the first composition,
 * so a restart can call PlaylistUiUtils.playlistContent again with the same inputs. The runtime
 * calls invoke with a Composer and an Integer. The Integer is unboxed and ignored, and the
 * captured mask is adjusted before it is passed on.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.playlist.PlaylistUiUtils;
import app.sheet.SheetState;
import app.state.SectionUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-runs the section composable with the captured arguments when it restarts.
public final class RestartableSectionLambda implements Function2 {
    /**
     * Picks a branch in invoke; both branches make the same call, so every value behaves alike.
     */
    public final int kind;
    public final MusicSectionState scope;
    public final Function1 block;
    public final SectionUiState state;
    public final SheetState sheetState;
    /**
     * The change bits from the original call, reused unchanged for every restart.
     */
    public final int changed;

    public RestartableSectionLambda(MusicSectionState scope, Function1 block, SectionUiState state, SheetState sheetState, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
        this.state = state;
        this.sheetState = sheetState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // changed | 1 turns bit 0 on, e.g. a captured 4 becomes 5, and the result then
                // goes through updateChangedFlags before reaching the composable.
                PlaylistUiUtils.playlistContent(scope, block, state, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same call as the first branch, with the same adjusted mask.
                PlaylistUiUtils.playlistContent(scope, block, state, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
