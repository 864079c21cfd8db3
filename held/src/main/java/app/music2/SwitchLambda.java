/*
 * Holds a music item and a session id for one of two ZumbaUiHelpers composables, picked by the
 * variant number given at construction. Invoking it with a Composer draws the picked composable
 * and returns Unit.
 */
package app.music2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.meldetor.shared.interfaces.MusicItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.zumba.ui.ZumbaUiHelpers;

public final class SwitchLambda implements Function2 {
    public final int switch_field;
    public final MusicItem musicItem;
    /**
     * An Integer, so it may be null; either helper receives it unchanged.
     */
    public final Integer sessionId;

    public SwitchLambda(MusicItem musicItem, Integer sessionId, int changed, int variant) {
        // For example, variant 0 later selects musicInfoRow, while variants 1 or -5 select
        // musicSubtitle.
        this.switch_field = variant;
        this.musicItem = musicItem;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 shows musicInfoRow. Every other value, negative ones included, shows
        // musicSubtitle. Both pass RecomposeScopeImplKt.updateChangedFlags(1).
        switch (this.switch_field) {
            case 0:
                // The cast and getClass make a null or non-Integer changedArg throw; the value
                // itself is not passed to the helper.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ZumbaUiHelpers.musicInfoRow(musicItem, sessionId, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ZumbaUiHelpers.musicSubtitle(musicItem, sessionId, otherComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
