/*
 * Wraps a playlist row as a one-argument Kotlin function. Its invoke ignores the argument, calls
 * method c on one of the owner's observers with either the playlist or its id, and returns Unit.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {

    // 0: more click, any other value: delete playlist
    public final int kind;
    public final PlaylistItemWithActions owner;

    public ActionDispatcher(PlaylistItemWithActions playlistItem2, int kind) {
        this.kind = kind;
        this.owner = playlistItem2;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistItemWithActions playlistItem2 = this.owner;
                playlistItem2.moreClickObserver.c(playlistItem2.playlist);
                return Unit.INSTANCE;
            default:
                PlaylistItemWithActions playlistItem = this.owner;
                // The id is read from the owner when invoke runs, not when this object is built,
                // so a later change to that field is seen.
                Long playlistId = playlistItem.playlistId;
                playlistItem.deletePlaylistObserver.c(playlistId);
                return Unit.INSTANCE;
        }
    }
}
