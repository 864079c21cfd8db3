/*
 * Sends a playlist change to a PlayerListener as two calls: onPlaylistEvent with a code, then
 * onPlaylistUpdated with the first and second positions and the same code. Kind only chooses the
 * code.
 */
package app.cast4;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import app.player.PlaybackPosition;
import app.player.PlayerListener;

public final class PlaylistNotifier implements AppRatePresenter {
    public final int kind;
    /**
     * Passed as the first position argument of onPlaylistUpdated.
     */
    public final PlaybackPosition first;
    public final PlaybackPosition second;

    public PlaylistNotifier(PlaybackPosition playbackPosition, PlaybackPosition playbackPosition2, int i) {
        this.kind = i;
        this.first = playbackPosition;
        this.second = playbackPosition2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        // The locals are swapped against the field names, yet the calls still pass first, then
        // second.
        PlaybackPosition playbackPosition = this.second;
        PlaybackPosition playbackPosition2 = this.first;
        PlayerListener playerListener = (PlayerListener) obj;
        // Kinds 0 and 3 send code 4, kinds 1 and 4 send 0, and kind 2 and any other kind send 1.
        // For kind 3, onPlaylistEvent(4) runs before onPlaylistUpdated(first, second, 4).
        switch (i) {
            case 0:
                playerListener.onPlaylistEvent(4);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 4);
                break;
            case 1:
                playerListener.onPlaylistEvent(0);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 0);
                break;
            case 2:
                playerListener.onPlaylistEvent(1);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 1);
                break;
            case 3:
                playerListener.onPlaylistEvent(4);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 4);
                break;
            case 4:
                playerListener.onPlaylistEvent(0);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 0);
                break;
            default:
                playerListener.onPlaylistEvent(1);
                playerListener.onPlaylistUpdated(playbackPosition2, playbackPosition, 1);
                break;
        }
    }
}
