/*
 * A Player extended with cast-side controls for item and position, track selection, repeat mode
 * and play state.
 */
package app.cast4;

import app.player.MediaItem;
import app.player.Player;
import app.effects.SearchEvent;

public interface CastPlayerControls extends Player {
    void setMediaItemAt(MediaItem mediaItem, long j);

    boolean isPlaying();

    void setTrackSelection(SearchEvent searchEvent);

    void setPositionMs(long j);

    Integer getRepeatMode();
}
