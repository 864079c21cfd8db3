/*
 * Builds the image handler of a create-playlist screen from seven providers and a kind. Both
 * handler classes take the same values in the same order; only the repository type each one casts
 * to differs.
 */
package playlistcreate

import android.app.Activity
import app.analytics2.AnalyticsTracker
import app.lambda.PlaylistImageHandler
import app.playlist.ui2.VideoPlaylistImagePresenter
import app.playlist6.PlaylistImageUploader
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Builds the playlist image handler of a create-playlist activity: kind 0 the music playlist's
 * (PlaylistImageUploader over app.home.PlaylistRepository), kind 1 the video playlist's
 * (VideoPlaylistImagePresenter over playlists.PlaylistRepository). The activity provider binds the
 * one activity the component was built for.
 */
class PlaylistDependencyFactory(
    private val uiScheduler: Provider<*>,
    private val imageHelper: Provider<*>,
    private val fileHelper: Provider<*>,
    private val analytics: Provider<*>,
    private val activityCallbacks: Provider<*>,
    private val activity: Provider<*>,
    private val playlistRepository: Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    /**
     * Each call builds a new handler and reads every provider again. The repository cast fails
     * with ClassCastException when the provider does not match the kind, for example kind 0 given
     * a playlists.PlaylistRepository.
     */
    override fun get(): PlaylistImageHandler = when (kind) {
        // Only 0 selects the music uploader. Any other kind, such as 1, 2 or -1, falls through to
        // the video presenter instead of throwing.
        0 -> PlaylistImageUploader(
            uiScheduler.get() as Scheduler,
            imageHelper.get() as ImageHelper,
            fileHelper.get() as FileHelper,
            analytics.get() as AnalyticsTracker,
            activityCallbacks.get() as ActivityCallbacks,
            activity.get() as Activity,
            playlistRepository.get() as app.home.PlaylistRepository,
        )
        else -> VideoPlaylistImagePresenter(
            uiScheduler.get() as Scheduler,
            imageHelper.get() as ImageHelper,
            fileHelper.get() as FileHelper,
            analytics.get() as AnalyticsTracker,
            activityCallbacks.get() as ActivityCallbacks,
            activity.get() as Activity,
            playlistRepository.get() as playlists.PlaylistRepository,
        )
    }
}
