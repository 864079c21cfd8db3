/*
 * Wraps one MusicItem as a ListItem together with flows of its row state (checked, favorite,
 * active in player, playing, rating) and three callbacks for click, check and play or pause. The
 * list identifies the row by the song's id, while equality, hashing and text cover every field.
 */
package app.music2

import app.account.PlaybackDispatcher
import kotlinx.coroutines.flow.Flow
import app.music.list.AdaptedMusicFunction
import app.list.ListItem
import com.meldetor.shared.interfaces.MusicItem

class AiRecommendedSongItem(
    val musicItem: MusicItem,
    val isChecked: Flow<*>,
    val isFavorite: Flow<*>,
    val isCurrentlyActiveInPlayer: Flow<*>,
    val isPlaying: Flow<*>,
    val userRating: Flow<*>,
    val onClicked: (MusicItem) -> Unit,
    val onChecked: AdaptedMusicFunction,
    val onPlayOrPause: PlaybackDispatcher

) : ListItem {

    /**
     * Taken from the song alone, so two items for the same song share an id even when their flows
     * or callbacks differ.
     */
    override val itemId: Any
        get() = musicItem.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Flows and callbacks are compared with their own equals, so equality depends on callers
        // passing the same instances.
        return other is AiRecommendedSongItem && musicItem == other.musicItem && isChecked == other.isChecked && isFavorite == other.isFavorite && isCurrentlyActiveInPlayer == other.isCurrentlyActiveInPlayer && isPlaying == other.isPlaying && userRating == other.userRating && onClicked == other.onClicked && onChecked == other.onChecked && onPlayOrPause == other.onPlayOrPause
    }

    /**
     * Combines the same nine fields as equals, in the same order, with multiplier 31, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = musicItem.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isCurrentlyActiveInPlayer.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + userRating.hashCode()
        result = 31 * result + onClicked.hashCode()
        result = 31 * result + onChecked.hashCode()
        result = 31 * result + onPlayOrPause.hashCode()
        return result
    }

    override fun toString(): String =
        "AiRecommendedSongItem(musicItem=" + musicItem + ", isChecked=" + isChecked + ", isFavorite=" + isFavorite +
            ", isCurrentlyActiveInPlayer=" + isCurrentlyActiveInPlayer + ", isPlaying=" + isPlaying +
            ", userRating=" + userRating + ", onClicked=" + onClicked + ", onChecked=" + onChecked +
            ", onPlayOrPause=" + onPlayOrPause + ")"
}
