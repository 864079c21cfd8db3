package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind, set by the caller, picks which playlist observer receives the event.
 */
public final class ActionDispatcher implements Function1 {

    // 0: more click, any other value: delete playlist
    public final int kind;
    public final PlaylistItem2 owner;

    public ActionDispatcher(PlaylistItem2 playlistItem2, int kind) {
        this.kind = kind;
        this.owner = playlistItem2;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistItem2 playlistItem2 = this.owner;
                // The more-click observer receives the whole playlist object.
                playlistItem2.moreClickObserver.c(playlistItem2.playlist);
                return Unit.INSTANCE;
            default:
                PlaylistItem2 playlistItem = this.owner;
                // The delete observer receives only the id, not the playlist.
                Long playlistId = playlistItem.playlistId;
                playlistItem.deletePlaylistObserver.c(playlistId);
                return Unit.INSTANCE;
        }
    }
}
