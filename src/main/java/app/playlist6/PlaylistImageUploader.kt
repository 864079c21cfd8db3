/*
 * Gives its parent image handler the upload step, saving a base64 image onto a playlist through
 * the repository and returning the result as an Observable. All constructor arguments except
 * playlistDao go to the parent unchanged.
 */
package app.playlist6

import android.app.Activity
import app.analytics2.AnalyticsTracker
import app.navigation.FragmentArguments
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import app.home.PlaylistRepository
import app.lambda.PlaylistImageHandler
import app.player5.PlaylistMapperFunction
import app.network.ViewUtils
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.api.model.PlaylistWithSongs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class PlaylistImageUploader(
    uiScheduler: Scheduler,
    imageHelper: ImageHelper,
    fileHelper: FileHelper,
    analytics: AnalyticsTracker,
    activityCallbacks: ActivityCallbacks,
    activity: Activity,
    val playlistDao: PlaylistRepository
) : PlaylistImageHandler(
    uiScheduler,
    imageHelper,
    fileHelper,
    analytics,
    activityCallbacks,
    activity
) {

    override fun uploadImage(playlistId: Long, base64Image: String): Observable<*> {
        // The update body carries only the image; no songs are set.
        val body = PlaylistWithSongs.Builder().image(base64Image).build()
        // The repository result is mapped with PlaylistMapperFunction kind 3 through mapSuccess,
        // wrapped by FragmentArguments.wrapResult, then turned into an Observable by ViewUtils.
        return ViewUtils.toObservable(
            FragmentArguments.wrapResult(
                playlistDao.updatePlaylist(
                    playlistId,
                    body
                ).mapSuccess(PlaylistMapperFunction(3))
            )
        )
    }
}
