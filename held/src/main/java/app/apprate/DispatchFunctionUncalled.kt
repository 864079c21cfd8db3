/*
 * Two selector-driven functions each evaluate one case of a captured single-argument function,
 * casting captured and p1 to the types that case expects. The cases publish playlist shortcuts,
 * build per-user caches, compare a required version, help with paging, and update dialog and
 * selection state. Others load a cast track into the player or wrap a request stream so it follows
 * session changes. Effect cases return Unit. uncalledCases332 returns null for selectors it does
 * not handle, while uncalledCases76 sends every unlisted selector to its stream case.
 */
package app.apprate
import adapters.FunctionAdapter
import analytics.AnalyticsCategory
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import cache.AuthorizedRequests
import cache.CacheFactory
import castmodel.CastVideo
import castplayer.CastVideoPlayer
import casttrack.CastTrack
import com.qualarel.zumba.api.model.FeedbackResponse
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.firebase.model.UrgentMessage
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.widget.MaterialSeekBar
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.meldetor.shared.interfaces.MusicItem
import common.PageData
import common.ShortcutHelper
import common.ShortcutIconTransformation
import core.BitmapTarget
import core.UrgentMessageSource
import data.LoadMoreKey
import data.UpstreamFunction
import databinding.DialogPlaylistBinding
import editor.EditorState
import editor.EditorViewModel
import events.EventForwarder
import items.ListItem
import java.util.Locale
import kotlin.reflect.KClass
import app.provider.PlaylistCache
import launcher.ShortcutActions
import local.LocalMusicMapper
import logging.DebugLog as Logger
import app.player.LocalMediaServer
import app.player.MusicStreamFactory
import app.player.SongAvailabilityChecker
import app.player.TaskCallable
import app.dispatch3.AddToPlaylistFragment
import app.dispatch3.AddToPlaylistViewModel
import presenters.SelectionPresenter
import requests.PagingRequest
import results.QueryResult
import rx.Optional
import rx.asObservable
import rx.mapValue
import rx.toObservable
import rx.toOptional
import selection.SelectionChange
import app.playlist.PlaylistItemViewModel
import app.playlist.PlaylistViewModel
import state.ViewContent
import state.ViewState
import ui.CallbackView
import ui.ViewCreator
import versions.VersionParser
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

// Cases of DispatchFunction that no caller selects, moved verbatim.
private fun DispatchFunction.uncalledCases76(p1: Any?): Any? = when (selector) {
            0 -> {
                (captured as AppRatePresenter).preferences.userFeedbackId = (p1 as FeedbackResponse).id
                Unit
            }
            1 -> {
                // Rebuilds the dynamic shortcut list from the given playlists and disables pinned
                // shortcuts whose playlist is no longer in it. The shortcut manager must exist,
                // since the !! below throws when it is null.
                val f = captured as PlaylistCache
                val playlistShortcuts = p1 as List<PlaylistShortcut>
                val context = f.context
                val systemService = context.getSystemService(ShortcutManager::class.java)
                val intent = Intent(context, NavigationActivity::class.java)
                val builder = ArrayList<ShortcutInfo>()
                for (playlistShortcut in playlistShortcuts) {
                    val shortcutId = playlistShortcut.id.toString()
                    // Each shortcut opens the navigation activity with the open-playlist action
                    // and its playlist id as the extra.
                    intent.action = ShortcutActions.OPEN_PLAYLIST
                    intent.putExtra("extra_shortcut", playlistShortcut.id)
                    try {
                        // The icon is loaded synchronously: submit().get() blocks the calling
                        // thread until Glide finishes or fails.
                        val bitmap = Glide.with(context).asBitmap().load(playlistShortcut.imageUrl)
                            .p(ba.h_2.b, true).e().transform(ShortcutIconTransformation())
                            .submit().get()
                        // An empty playlist name is labelled "Playlist".
                        val label = if (playlistShortcut.name.length == 0) "Playlist" else playlistShortcut.name
                        val builder1 = ShortcutHelper.newBuilder(context, shortcutId).setIntent(intent)
                        val builder2 = builder1.setShortLabel(label)
                        val builder3 = builder2.setLongLabel(label).setIcon(Icon.createWithBitmap(bitmap))
                        builder.add(builder3.build())
                    } catch (ignored: Exception) {
                        val label = if (playlistShortcut.name.length == 0) "Playlist" else playlistShortcut.name
                        val builder1 = ShortcutHelper.newBuilder(context, shortcutId).setIntent(intent).setShortLabel(label)
                        val builder2 = builder1.setLongLabel(label)
                        val builder3 = builder2.setIcon(Icon.createWithResource(context, 2131231593))
                        builder.add(builder3.build())
                    }
                }
                val builder4 = ArrayList<String>()
                val pinnedShortcuts = systemService!!.pinnedShortcuts
                if (pinnedShortcuts.isNotEmpty()) {
                    // Pinned shortcuts that are no longer among the playlists get disabled
                    for (pinnedShortcut in systemService.pinnedShortcuts) {
                        // A pinned id found among the new shortcuts stays enabled. Example: pinned
                        // {a, b} with new shortcuts {a} disables only b.
                        var flag3 = false
                        for (shortcutInfo in builder) {
                            if (pinnedShortcut.id == shortcutInfo.id) {
                                flag3 = true
                            }
                        }
                        if (!flag3) {
                            builder4.add(pinnedShortcut.id)
                        }
                    }
                }
                if (builder4.isNotEmpty()) {
                    systemService.disableShortcuts(builder4, context.getString(2131886804))
                }
                // Publishing happens after disabling, and it runs even when the new list is empty.
                ShortcutHelper.publishShortcuts(systemService, builder)
                Unit
            }
            2 -> {
                val userId = p1 as String
                // Each user gets a separate cache, keyed by a fixed prefix plus the user id. The
                // TypeToken keeps the List element type, so Gson can restore PlaylistShortcut
                // items.
                val journey = "playlists_shortcuts$userId"
                val type = object : TypeToken<List<PlaylistShortcut>>() {}.type
                val cacheFactory = captured as CacheFactory
                cacheFactory.create(journey, type)
            }
            3 -> {
                val context2 = p1 as Context
                (captured as ViewCreator).create(context2)
            }
            4 -> {
                val callbackView = p1 as CallbackView
                callbackView.callbacks.onItemClick.invoke(captured as ListItem)
                Unit
            }
            5 -> run {
                // Returns true only when requiredVersion is newer than the fixed version 1.9.44,
                // comparing numeric parts from left to right. An empty string is never treated as
                // newer.
                val requiredVersion = p1 as String
                if (requiredVersion.isNotEmpty()) {
                    val list = VersionParser.parse(requiredVersion)
                    val list2 = VersionParser.parse("1.9.44")
                    val flag = list2.size
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val integer = (list[i] as Number).toInt()
                        if (i < flag) {
                            if ((list2[i] as Number).toInt() > integer) {
                                break
                            }
                            if ((list2[i] as Number).toInt() >= integer) {
                                i += 1
                                continue
                            }
                        }
                        return@run true
                    }
                }
                false
            }
            6 -> {
                val result = p1 as QueryResult
                // The result is wrapped in Optional before it is handed to the captured receiver's
                // onSuccess.
                val optional = Optional(result)
                (captured as Qi.a_2<Any>).onSuccess(optional)
                Unit
            }
            15 -> {
                val loadMoreKey = p1 as LoadMoreKey
                val request = captured as PagingRequest
                // Matches a load-more key only when both the request id and the page index agree.
                request.id == loadMoreKey.id && request.page.index == loadMoreKey.page
            }
            16 -> {
                val newData = p1 as PageData
                val currentData = captured as PageData
                // Appends the new page's items after the current ones and takes hasMore from the
                // new page alone. Example: [a, b] plus [c] with hasMore false gives [a, b, c] and
                // false.
                PageData(currentData.items + newData.items, newData.hasMore)
            }
            18 -> {
                val colorResources = p1 as SelectionChange
                val playerView = (captured as SelectionPresenter).store
                // The change is applied to the stored selection and the result is written back, so
                // each change builds on the last saved state.
                val colorData = colorResources.applyTo(playerView.getSelection())
                playerView.saveSelection(colorData)
                Unit
            }
            20 -> {
                val fragment = captured as AddToPlaylistFragment
                val context3 = fragment.requireContext()
                // The arguments must exist and hold the music item; otherwise the !! throws
                // NullPointerException before any navigation happens.
                val musicToAdd = fragment.arguments?.let {
                    nd.b_2.E(it, "extra_music_to_add_json", MusicItem::class.java)
                }!!
                val intent2 = Intent(context3, CreateMusicPlaylistActivity::class.java).putExtra("extra_music_to_add", musicToAdd as Parcelable)
                // The create-playlist activity is started first, and only then is the hosting
                // activity finished.
                fragment.startActivity(intent2)
                fragment.requireActivity().finish()
                Unit
            }
            22 -> {
                val playerControls = captured as Collection<*>
                playerControls.contains(p1)
            }
            23 -> {
                val enabled = p1 as Boolean
                val binding = captured as DialogPlaylistBinding
                // Both controls follow the same flag, so they are enabled or disabled together.
                binding.confirmButton.isEnabled = enabled
                binding.nameInput.isEnabled = enabled
                Unit
            }
            24 -> {
                toObservable((captured as EditorViewModel).items)
            }
            25 -> {
                toOptional((captured as EditorState).title)
            }
            26 -> {
                val localMusic = p1 as LocalMusic
                (captured as LocalMusicMapper).toMusicItem(localMusic)
            }
            27 -> {
                // p1 pairs the track with a flag that says whether to resume.
                val pair1 = p1 as Pair<*, *>
                val playData = pair1.first as CastTrack
                val resume = pair1.second as Boolean
                val pendingVideoPlay = captured as CastVideoPlayer

                val trackId = playData.id
                val castVideo = playData.video
                val videoName = castVideo.name
                // A missing video URL throws here, before anything reaches the player.
                val videoUrl = castVideo.videoUrl!!
                val duration = castVideo.duration
                val thumbnailUrl = castVideo.thumbnailUrl

                Logger.debug("CastVideoPlayer", "createQueueItems() -> castVideo: " + CastVideo(trackId, videoName, videoUrl, duration, thumbnailUrl))
                // Artwork falls back to a fixed default cover when the video's image is null or
                // empty.
                val mediaItem = MediaItem.Builder()
                    .setUri(castVideo.videoUrl)
                    .setMediaId(playData.id)
                    .setMimeType("video")
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(castVideo.name)
                            .setDisplayTitle(castVideo.name)
                            .setSubtitle(castVideo.displaySubtitle)
                            .setArtist(castVideo.displaySubtitle)
                            .setAlbumArtist(castVideo.displaySubtitle)
                            .setArtworkUri(Uri.parse(castVideo.image.ifNullOrEmpty("https://cdn.example/uploads/default-album-cover.jpg")))
                            .build()
                    )
                    .build()
                // Resuming starts at the track's saved position; otherwise playback starts at 0.
                pendingVideoPlay.player.setMediaItem(mediaItem, if (resume) playData.position else 0L)
                pendingVideoPlay.onTrackLoaded(playData)
                Unit
            }
            28 -> {
                val forwarder = captured as EventForwarder
                forwarder.relay.c(forwarder.event)
                Unit
            }
            else -> {
                // Every other selector wraps a request stream. The result is built from authDao's
                // session changes, converted with BUFFER so no session event is dropped under
                // backpressure, and observed on authDao's scheduler. Upstream enters only through
                // UpstreamFunction.
                val requestFlowable = p1 as Flowable<Any>
                val authDao = (captured as AuthorizedRequests).authDao
                requestFlowable.compose { upstream ->
                    val observableT = authDao.sessionChanges.I(BackpressureStrategy.BUFFER)
                    val upstreamFunction = UpstreamFunction(upstream, 0)
                    val booleanM = FunctionAdapter(22, upstreamFunction)
                    val interactiveObservable = observableT.w(booleanM)
                    interactiveObservable.observeOn(authDao.scheduler)
                }
            }
}

private fun DispatchFunction.uncalledCases332(p1: Any?): Any? = when (selector) {
            13 -> {
                val position = p1 as Int
                val seekBar = captured as MaterialSeekBar
                // Example: an effect width of 20 gives a halfWidth of 10, so position 50 keeps
                // effects keyed 40 through 60, with both ends included.
                val halfWidth = seekBar.effectWidth / 2.0f
                // Effects whose position lies within half the effect width of the given position
                seekBar.effectsByPosition.filter { position >= it.key - halfWidth && position <= it.key + halfWidth }
            }
            14 -> {
                val viewState = p1 as ViewState
                // Only the content changes; every other field is taken from the state passed in
                // p1.
                viewState.copy(content = captured as ViewContent)
            }
    else -> null
}
