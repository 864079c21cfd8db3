/*
 * Sets a playlist's image by passing a playlist built with only the base64 image to the
 * repository's add-videos call, with no videos. The result is mapped with
 * PlaylistMapperFunction(6) and turned into an Observable for the base PlaylistImageHandler.
 */
package app.playlist.ui2

import android.app.Activity
import app.analytics2.AnalyticsTracker
import app.either.mapResult
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import app.lambda.PlaylistImageHandler
import app.player5.PlaylistMapperFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import playlists.PlaylistRepository

class VideoPlaylistImagePresenter(
	uiScheduler: Scheduler,
	imageHelper: ImageHelper,
	fileHelper: FileHelper,
	analytics: AnalyticsTracker,
	activityCallbacks: ActivityCallbacks,
	activity: Activity,
	val videoPlaylistsDao: PlaylistRepository
) : PlaylistImageHandler(uiScheduler, imageHelper, fileHelper, analytics, activityCallbacks, activity) {

    override fun uploadImage(playlistId: Long, base64Image: String): Observable<*> {
        val playlist = SimplifiedPlaylistWithVideos.Builder()
                .image(base64Image)
                .build()

        // The empty list passes no videos, and the playlist object carries only the image because
        // nothing else is set on the builder.
        return videoPlaylistsDao.addVideosToPlaylist(playlistId, playlist, emptyList())
                .mapResult(PlaylistMapperFunction(6))
                .toObservable()
    }
}
