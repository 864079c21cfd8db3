/*
 * Wraps a source object and an integer kind into a one-argument function, so one class serves many
 * mapping and callback roles in reactive chains, view holders and playback setup. Each call to
 * invoke casts source and the argument to the types its kind expects. It then either returns a
 * derived value (a filtered or grouped list, an observable, a view model, a token request) or
 * performs a side effect and returns Unit. Nothing ties a kind to its types at construction, so a
 * mismatched pairing fails with ClassCastException only when the function is invoked. Kinds
 * without their own branch fall to the last branch, which builds a cached request that expires
 * after one hour.
 */
package app.cache

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import qualarel.com.zumbacommons.extensions.mapSuccess
import player.source.AudioTrackSource
import audiotracks.TrackMapper
import app.api.TokenService
import app.routedialog.BatteryOptimizationDialog
import app.cache3.CacheInput
import app.remote.CastError
import app.remote.SessionEventOne
import app.remote.SessionEventThree
import app.remote.SessionEventTwo
import app.category.CategoryStateHolder
import app.category.ErrorMapper
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.AppConstants
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.Either
import common.MediaItems
import app.either.NoDeviceOption
import app.either.Success
import app.core2.ComponentHolder
import app.feedback.ConnectionType
import constant.ConstantObservable
import conversions.ObservableAdapter
import datasource.BufferControlDataSourceFactory
import config.DebugFlags
import galvinix.GalviNixViewModel
import app.galvinix.FiltersChanged
import app.dispatch5.DispatchHolder
import app.dispatch6.DrmSessionDefaults
import app.duration.BaseAdapterItem
import extractors.ExtractorSet
import app.featured.FeaturedViewBinder
import app.playlist.feedback.PlaylistFeedbackPresenter
import app.filters.Filters
import host.ViewModelHost
import injection.NotificationInjector
import lists.ListUtils
import app.wrapper.Handler2
import musicitems.MusicItemViewModel
import musicitems.MusicViewHolder
import musiclist.CategoryPlayback
import musiclist.VolumePresenterImpl
import Pi.MapObservable
import Pi.SharedObservable
import Pi.TakeStream
import app.android.compat.AppBuildInfo
import app.cast.listener.PlaybackController
import player.PlayerEngineImpl
import playlist.PlaylistPlayback
import playlists.PlaylistSelection
import app.playlists2.PlaylistsViewModel
import app.preferences.UserPreferences2
import reactive.BaseStream
import remote.RemoteRoutes
import app.appcomponent.AuthDependencyHolder
import session.AudioSession
import source.PlayableSource
import source.ProgressiveSource
import sources.RequestSource
import app.ui.layout.LayoutUtils
import app.scoring.TaskAdapter
import app.ui3.UiViewHelpers as UiHelpers
import app.video.VideoTrack
import app.video4.FavoriteVideoItem
import app.video4.VideoViewHolder
import app.player3.VideoListViewModel
import app.music.list.VideoPlaylistsState
import app.video.section.ItemGroup
import app.video.section.VideoItemViewModel
import app.video.section.VideoSectionItemViewModel
import app.music.adapter.VolumeMusicPresenter
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModel

/**
 * source and kind are fixed at construction; kind picks the branch on every invoke, and source
 * supplies the object that branch reads or acts on.
 */
class MappingFunctionUncalled(val source: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> {
                // A NoDeviceOption returns the source Either unchanged, while a BreakTimeValue
                // wraps its value in a new Success.
                when (val option = item as BreakTimeOption) {
                    is NoDeviceOption -> (source as Either)
                    is BreakTimeValue -> Success(option.value)
                }
            }
            3 -> (source as PlaylistsViewModel).filterPlaylists(item as List<*>)
            5 -> {
                val position = item as Int?
                val pager = (source as FeaturedViewBinder).viewPager
                // J is cleared before w is called with the position; a null position throws
                // NullPointerException at the !! assertion.
                pager.J = false
                pager.w(position!!, 0, true, false)
                Unit
            }
            6 -> {
                val error = item as Throwable
                val view = source as View
                // Host-resolution failures are swallowed without a snackbar; every other throwable
                // shows an error snackbar on the source view.
                if (error !is UnknownHostException) {
                    UiHelpers.makeErrorSnackbar(view, error).show()
                }
                Unit
            }
            9 -> {
                // A null event matches none of the is checks, so it shows the generic toast and
                // then throws NullPointerException at the event!! assertion below.
                val event = item as CastError?
                val context = (source as DispatchHolder).context as Context
                if (event is SessionEventTwo) {
                    // Status values 15 and 7 share one message, and 13 shares the same message as
                    // every other value. For example, value 7 shows the first string and value 3
                    // the second.
                    val errorMessage = when (event.value) {
                        15 -> context.getString(2131886361)
                        7 -> context.getString(2131886361)
                        13 -> context.getString(2131886824)
                        else -> context.getString(2131886824)
                    }
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()

                    val sessionErrorMessage = "Session start failed " + RemoteRoutes.statusName(event.value)
                    val debugFlag = DebugFlags.enabled
                } else {
                    Toast.makeText(context, 2131886824, Toast.LENGTH_LONG).show()
                }

                // The reported code comes from statusName for SessionEventTwo and SessionEventOne.
                // SessionEventThree maps 1 and 2 to fixed cause names, and anything else gives an
                // empty string. For example, SessionEventThree with value 2 yields
                // CAUSE_NETWORK_LOST and is reported, while value 5 yields an empty string and
                // nothing is recorded.
                val code: String = when (val sessionEvent = event!!) {
                    is SessionEventTwo -> RemoteRoutes.statusName(sessionEvent.value)
                    is SessionEventOne -> RemoteRoutes.statusName(sessionEvent.value)
                    is SessionEventThree -> when (sessionEvent.value) {
                        1 -> "CAUSE_SERVICE_DISCONNECTED"
                        2 -> "CAUSE_NETWORK_LOST"
                        else -> ""
                    }
                    else -> ""
                }
                if (code.isNotEmpty()) {
                    // The event and its code are joined into one message and recorded as a
                    // non-fatal exception in Crashlytics, so no exception is thrown to the caller.
                    val message = LayoutUtils.concat("TAG: Cast , message: ", "Session error: $event [$code]", " , throwable message: ")
                    val ex = Throwable(message, null)
                    val debugFlag = DebugFlags.enabled
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ex.message
                }
                Unit
            }
            10 -> {
                val throwable = item as Throwable
                // Rather than rethrowing, the throwable is wrapped in an ErrorMapper and
                // FunctionAdapter of kind 7, and a new MapObservable over the source observable is
                // returned in its place.
                val errorMapper = FunctionAdapter(ErrorMapper(0, throwable), 7)
                MapObservable(source as SharedObservable, errorMapper, 2)
            }
            // Kinds 11 and 12 ignore the argument and return the source itself, cast to the
            // expected type.
            11 -> (source as CategoryParams)
            12 -> (source as TrackWithUri)
            14 -> {
                val items = item as List<*>
                source as VideoListViewModel
                // Section items are grouped by section, and groupBy keeps sections in
                // first-appearance order. For example, [(A, v1), (B, v2), (A, v3)] becomes {A:
                // [v1, v3], B: [v2]}. Only when no section items exist are the plain video items
                // placed under ItemGroup.NONE.
                items.filterIsInstance<VideoSectionItemViewModel>()
                    .map { it.section to it.video }
                    .groupBy({ it.first }, { it.second })
                    .ifEmpty {
                        mapOf(ItemGroup.NONE to items.filterIsInstance<VideoItemViewModel>().map { it.video })
                    }
            }
            // Fetches a fresh instance from the host's provider on each call and casts it to
            // ViewModel.
            15 -> (source as ViewModelHost).viewModelProvider.get() as ViewModel
            17 -> {
                val userPreferences = (source as BatteryOptimizationDialog).userPreferences as UserPreferences2
                // Clearing this preference stops the battery optimization dialog from being
                // offered again.
                userPreferences.shouldShowBatteryOptimizationDialog = false
                Unit
            }
            18 -> {
                val category = item as String?
                val playback = source as CategoryPlayback
                // Only the category that matches the playback's current one receives the live tick
                // stream; any other category, including null when the current one is non-null,
                // gets a constant 0f stream.
                if (category == playback.category as String?) {
                    (playback.categorySubject as AudioSession).getPlayerState().ticks as BaseStream
                } else {
                    ConstantObservable(0f)
                }
            }
            // Each element must be a MusicItem; the result is a new list in the same order.
            19 -> (item as List<*>).map { (source as VolumePresenterImpl).toMusicRow(it as MusicItem) }
            20 -> {
                val refreshToken = item as String
                // The refresh token arrives as the argument, while the client credentials come
                // from AppConstants, and the grant type is fixed to "refresh_token".
                val clientToken = AppConstants.mixpanelToken
                val clientSecret = AppConstants.clientSecret
                (source as TokenService).refresh(refreshToken, clientToken, clientSecret, "refresh_token")
            }
            21 -> {
                val category = item as String?
                val playback = source as PlaylistPlayback
                if (category == playback.category) {
                    // Same rule as kind 18: a matching category gets the audio session's tick
                    // stream, and any other gets a constant 0f.
                    playback.audioSession.getPlayerState().ticks as BaseStream
                } else {
                    ConstantObservable(0f)
                }
            }
            22 -> TakeStream((source as PlaylistFeedbackPresenter).feedbackState, 4)
            23 -> {
                val musicItem = item as MusicItemViewModel
                (source as MusicViewHolder).bindItem(musicItem)
                Unit
            }
            24 -> {
                val favoriteItem = item as FavoriteVideoItem
                (source as VideoViewHolder).bindFavoriteItem(favoriteItem)
                Unit
            }
            25 -> {
                val durationItem = item as BaseAdapterItem
                (source as MusicViewHolder).bindDurationItem(durationItem)
                Unit
            }
            26 -> {
                val video = item as Video
                val state = source as VideoPlaylistsState
                // The queue is saved first so that its returned session id can travel with the
                // video. The navigator then receives the pair and can find the queue that starts
                // at this video.
                val sessionId = state.videoPlayerQueue.saveQueue(VideoPlayerQueue(video.mediaId, ListUtils.toArrayList(state.videos)))
                state.zinAppNavigator.openVideoRelay.push(video to sessionId)
                Unit
            }
            27 -> {
                val videoItem = item as VideoItemViewModel
                (source as VideoViewHolder).bindVideoItem(videoItem)
                Unit
            }
            28 -> emptyList<Any?>() + (item as List<*>).map { (source as VolumeMusicPresenter).toVolumeRow(it as MusicItem) }
            // Kind 1 builds in MappingFunction (over the served media3 members, without the HLS branch).
            1 -> {
                // The argument must be a Pair of VideoTrack and Boolean, where the Boolean decides
                // whether to seek after preparing.
                val pair = item as Pair<*, *>
                val videoTrack = pair.first as VideoTrack
                val forceReload = pair.second as Boolean

                val playbackController = source as PlaybackController

                (playbackController.mediaSession as BufferControlDataSourceFactory).createdClients.clear()
                val dataSourceFactory = playbackController.mediaSession as BufferControlDataSourceFactory

                val uri = Uri.parse(videoTrack.video.videoUrl)
                val video = videoTrack.video
                // The source type follows the URL's last path segment, which excludes any query.
                // For example, ".../master.m3u8?x=1" selects HLS, ".mpd" selects DASH, and
                // anything else, including a missing path segment, builds a progressive source.
                val mediaSource: PlayableSource = if (uri.lastPathSegment?.endsWith(".m3u8") == true) {
                    val factory = HlsMediaSource.Factory(dataSourceFactory)
                    factory.h = true
                    factory.c(MediaItems.fromVideo(uri, video))
                } else if (uri.lastPathSegment?.endsWith(".mpd") == true) {
                    DashMediaSource.Factory(dataSourceFactory).c(MediaItems.fromVideo(uri, video))
                } else {
                    val extractors = TaskAdapter(ExtractorSet(), 29)
                    val lock = Any()
                    val loadErrorHandlingPolicy = Handler2(11)
                    val mediaItem = MediaItems.fromVideo(uri, video)
                    // The media item must carry a local configuration, or the !! assertion throws
                    // NullPointerException.
                    val drmConfig = mediaItem.localConfig!!.drmConfig
                    // A DRM session manager is only created when the item carries a DRM configuration.
                    val drmSessionManager: DrmSessionDefaults = if (drmConfig != null && AppBuildInfo.sdkInt >= 18) {
                        synchronized(lock) {
                            var manager: DrmSessionDefaults? = null
                            if (!drmConfig.equals(null)) {
                                manager = NotificationInjector.createDrmSessionManager(drmConfig)
                            }
                            manager!!
                        }
                    } else {
                        DrmSessionDefaults.UNSUPPORTED
                    }
                    // 1024 * 1024 gives 1,048,576, which is passed as the last ProgressiveSource
                    // argument.
                    val bytes = 1024 * 1024
                    ProgressiveSource(mediaItem, dataSourceFactory, extractors, drmSessionManager, loadErrorHandlingPolicy, bytes)
                }

                // The track is recorded on the controller before the new source is attached and
                // prepared.
                playbackController.setVideoTrack(videoTrack)

                val player = playbackController.exoPlayer as PlayerEngineImpl
                player.setSource(mediaSource)
                player.prepare()

                // Only a forced reload seeks, using command 5 and the track's startPosition, after
                // prepare has been called.
                if (forceReload) {
                    player.seekWithCommand(5, videoTrack.startPosition)
                }
                Unit
            }
            2 -> {
                val selection = source as PlaylistSelection
                // Ignores the argument and pushes the selection's own playlist to its observer.
                selection.playlistSelectedObserver.accept(selection.playlist)
                Unit
            }
            4 -> {
                val filters = item as Filters
                val event = FiltersChanged(filters)
                (source as GalviNixViewModel).onEvent(event)
                Unit
            }
            else -> {
                val cacheInput = item as CacheInput
                val holder = source as ComponentHolder
                // secondary is invoked on every call to produce a new RequestSource. That source,
                // the cache policy from primary, the cache input and 108 build a cached request
                // that expires after one hour, which is then wrapped in an ObservableAdapter of
                // kind 6.
                val request = AuthDependencyHolder.cachedRequest(
                    (holder.secondary as Function0<*>).invoke() as RequestSource,
                    holder.primary as CachePolicy,
                    cacheInput,
                    108
                ).expireAfter(1L, TimeUnit.HOURS)
                ObservableAdapter(request, 6)
            }
        }
    }
}
