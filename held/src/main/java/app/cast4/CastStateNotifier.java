/*
 * Replays one piece of PlayerHolderB state onto a PlayerListener. invoke picks the callback by
 * kind and reads the current value from owner at call time, while onResult wraps a PlaybackResult
 * in a new PlayerEvent.
 */
package app.cast4;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;
import app.player.PlaybackResult;
import app.player.PlayerEvent;
import app.player.PlayerListener;

public final class CastStateNotifier implements AppRatePresenter, PlaylistDetailsFragment {
    /**
     * Selects which state invoke reports, from 0 to 4.
     */
    public final int kind;
    public final PlayerHolderB owner;

    public CastStateNotifier(PlayerHolderB playerHolderB, int i) {
        this.kind = i;
        this.owner = playerHolderB;
    }

    @Override
    public void onResult(Object obj, PlaybackResult playbackResult) {
        PlayerListener playerListener = (PlayerListener) obj;
        // Throws NullPointerException if owner is null, before the event is built.
        this.owner.getClass();
        PlayerEvent playerEvent = new PlayerEvent(playbackResult);
        playerListener.onEvent(playerEvent);
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        PlayerListener playerListener = (PlayerListener) obj;
        // Kinds 1 and 2 report states 3 and 1 with the current position. Kind 4 and any unknown
        // kind both send metadata.
        switch (i) {
            case 0:
                playerListener.onPlaybackStateChanged(this.owner.playbackState);
                break;
            case 1:
                playerListener.onStateChanged(3, this.owner.getCurrentPosition());
                break;
            case 2:
                playerListener.onStateChanged(1, this.owner.getCurrentPosition());
                break;
            case 3:
                playerListener.onPlaylistChanged(this.owner.playlist);
                break;
            case 4:
                playerListener.onMetadataChanged(this.owner.metadata);
                break;
            default:
                playerListener.onMetadataChanged(this.owner.metadata);
                break;
        }
    }
}
