/*
 * Applies the one mapping that caseIndex picks. Index 2 tests whether a playlist-backed media item
 * lasts at least thirty minutes, and 5 formats a playlist as shareable text. Indexes 3 and 6 only
 * check the input's type, and any other index throws.
 */
package app.player5

import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import java.util.concurrent.TimeUnit

/**
 * caseIndex picks an unrelated mapping; any other value falls to the last branch (kind 11), which
 * expects a GraphicsValue.
 */
class PlaylistMapperFunction(val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(obj: Any?): Any? = when (caseIndex) {
		2 -> {
			val playerMedia = obj as PlayerMedia
			if (playerMedia.mediaContainerMeta !is PlaylistContainerMeta) {
				false
			} else {
				var durationOfPlaylist = 0L
				for (audio in playerMedia.audioTracks) {
					durationOfPlaylist = durationOfPlaylist + audio.trimmedDurationMs
				}
				// The trimmed durations are summed; for example, tracks of 1,200,000 and 600,000
				// ms give 1,800,000, exactly the 30-minute threshold, so the result is true.
				durationOfPlaylist >= TimeUnit.MINUTES.toMillis(30L)
			}
		}
		3 -> {
			obj as PlaylistWithSongs
			Unit
		}
		5 -> {
			val (_, _, title, items) = obj as Playlist
			val sb = StringBuilder()
			if (items != null) {
				for (item in items) {
					val (_, musicItem) = item
					val artist = musicItem.artist
					sb.append("\"")
					sb.append(musicItem.name)
					sb.append("\" - ")
					sb.append(artist.name)
					sb.append("\n")
				}
			}
			val stringResult = StringBuilder().append(title).append("\n\n").append(sb)
			// Text is the title, a blank line, then one quoted name and artist line per item, and
			// a null or empty item list yields an empty string.
			if (items != null && items.isNotEmpty()) {
				stringResult.toString()
			} else {
				""
			}
		}
		6 -> {
			obj as PlaylistWithVideos
			Unit
		}
		else -> throw IllegalArgumentException("kind $caseIndex")
	}
}
