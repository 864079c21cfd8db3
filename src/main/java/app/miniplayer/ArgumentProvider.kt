/*
 * Supplies one value read from a screen's launch data each time get() is called, and the integer
 * type fixed at construction picks both the host class and the key. Each call asks the
 * FragmentHolder for its host as the type declared in that case. It then reads a boolean, a long
 * or a Parcelable from the fragment's argument Bundle or the activity's Intent. Parcelable reads
 * are forced non-null, so a missing entry throws instead of yielding null. Missing booleans fall
 * back to false and missing longs fall back to -1.
 */
package app.miniplayer

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.base.fragmentArguments
import app.inject.FragmentHolder
import app.inject.Provider2
import app.music.sheet.SongBottomSheetDefault
import app.music.sheet.TrackOptionsBottomSheet
import app.playback2.VideoPlaylistDetailsFragment
import app.playlist.add.AddToPlaylistFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playlist7.MusicPlaylistBottomSheet
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import dagger.internal.Preconditions

/**
 * Because type never changes, each instance returns the same kind of value on every get(): 0 and 7
 * give Boolean, 6, 8 and any value outside 0–9 give Long, and the rest give a Parcelable.
 */
class ArgumentProvider(
    val source: FragmentHolder,
    val type: Int
) : Provider2 {

    /**
     * The first argument is dropped; this form only forwards source and type.
     */
    constructor(unused: Any?, source: FragmentHolder, type: Int) : this(source, type)

    override fun get(): Any? {
        when (type) {
            0 -> {
                // The declared type of each local states which host class that case expects from
                // source.getHost().
                val fragment: MiniPlayerFragment = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                // getBoolean returns false when the key is absent, so a missing flag reads as
                // false.
                return arguments.getBoolean("is_selected")
            }
            1 -> {
                val fragment: MiniPlayerFragment = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                // The !! turns a missing entry into a NullPointerException at this call, so the
                // check after it never receives null.
                val provided: Video = BundleCompat.getParcelable(arguments, "video", Video::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            2 -> {
                val fragment: PlaylistActionsBottomSheet = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                val provided: BasicPlaylistInfo = BundleCompat.getParcelable(
                    arguments, "extra_basic_playlist_info", BasicPlaylistInfo::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            3 -> {
                val fragment: AddToPlaylistFragment = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                val provided: Video = BundleCompat.getParcelable(arguments, "arg_video", Video::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            4 -> {
                val fragment: TrackOptionsBottomSheet = source.getHost()
                // Unlike the other fragment cases, this one uses requireArguments, which throws
                // IllegalStateException when the fragment has no argument Bundle at all.
                val arguments: Bundle = fragment.requireArguments()
                // Cases 4 and 5 read the same key, but from two different sheet classes.
                val provided: MusicItem = BundleCompat.getParcelable(arguments, "extra_music_item", MusicItem::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            5 -> {
                val fragment: SongBottomSheetDefault = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                val provided: MusicItem = BundleCompat.getParcelable(arguments, "extra_music_item", MusicItem::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            6 -> {
                val activity: SollaRoActivity = source.getHost()
                val intent: Intent = activity.getIntent()
                // When the Intent has no such extra, -1 is returned instead of an exception being
                // thrown.
                return intent.getLongExtra("extra_song_id", -1)
            }
            7 -> {
                val fragment: VideoPlaylistDetailsFragment = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                return arguments.getBoolean("is_created_with_one_touch")
            }
            8 -> {
                val fragment: VideoPlaylistDetailsFragment = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                // As with the other long reads, a fragment created without extra_playlist_id
                // provides -1.
                return arguments.getLong("extra_playlist_id", -1)
            }
            9 -> {
                val fragment: MusicPlaylistBottomSheet = source.getHost()
                val arguments: Bundle = fragment.fragmentArguments
                val provided: BasicPlaylistInfo = BundleCompat.getParcelable(
                    arguments, "extra_basic_playlist_info", BasicPlaylistInfo::class.java)!!
                Preconditions.checkNotNullFromProvides(provided)
                return provided
            }
            else -> {
                // Every type not matched above, negative numbers included, ends up here and reads
                // the reorder activity's playlist_id.
                val activity: VideoPlaylistReorderActivity = source.getHost()
                val intent: Intent = activity.getIntent()
                return intent.getLongExtra("playlist_id", -1)
            }
        }
    }
}
