/*
 * Captures every argument of one DbUtil.musicItemRow call and replays that call whenever it is
 * invoked with a Composer. The captured arguments are the music item, four display flags, an
 * optional position, a player state, play and stop callbacks, a Modifier and changed flags. The
 * Modifier sits in the field named content and is passed in the slot after onStop. Each call
 * returns Unit.
 */
package app.music2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.animation.PlayerState;

import app.db.util.DbUtil;

import com.meldetor.shared.interfaces.MusicItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class MusicItemLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final int flags;
    public final MusicItem item;
    public final Function0 onPlay;
    public final Function0 onStop;
    public final PlayerState playerState;
    /**
     * Being an Integer rather than an int, the position may be null, and it reaches musicItemRow
     * as is.
     */
    public final Integer position;
    public final boolean selected;
    public final boolean visible;
    public final Modifier content;

    public MusicItemLambda(MusicItem musicItem, boolean selected, boolean enabled, boolean visible, boolean expanded, Integer position, PlayerState playerState, Function0 onPlay, Function0 onStop, Modifier modifier, int flags) {
        this.item = musicItem;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.position = position;
        this.playerState = playerState;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.content = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The getClass call makes a null changedArg throw, and the cast rejects non-Integers; its
        // value is not used. The row gets the captured flags with bit 0 set, so flags 6 becomes 7
        // before updateChangedFlags.
        DbUtil.musicItemRow(this.item, this.selected, this.enabled, this.visible, this.expanded, this.position, this.playerState, this.onPlay, this.onStop, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
