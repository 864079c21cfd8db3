/*
 * Turns incoming intents and link strings into navigation or playback. The intent overload of
 * check reads four sources in turn: a serialized notification map, the intent extras, the data URI
 * and an embedded intent. Link strings go through getDeepLinkData, which reduces them to a pattern
 * type and a numeric id, and makeAction then dispatches on that type. Song links are instead
 * pushed into a subject whose pipeline, built in init, loads the song from the DAO and starts
 * audio on the main thread. After unsubscribe, that pipeline stops, so song links no longer play,
 * while the other actions still run.
 */
package com.qualarel.zumba.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.SessionAction
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.qualarel.zumba.extensions.onlySuccess
import launcher.ShortcutActions
import com.qualarel.zumba.utils.ChromeTab
import app.category.CategoryContainerFragmentFactory as CategoryContainerFragment
import com.qualarel.zumba.view.categories.CategoryParams
import app.volume.VolumeFragmentFactory as VolumeFragment
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import java.io.IOException
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class DeepLinkMediaManager @Inject constructor(@Dagger.ForActivity private val activity: Activity,
                                               private val audioSession: AudioSession,
                                               zinMusicDao: ZinMusicDao,
                                               private val navController: NavigationState) {

    /**
     * Each pattern is a regex matched against the whole "host/path" string, and the same string is
     * the type key that makeAction switches on; for example, "song/42" matches SONG.
     */
    object DeepLink {
        const val PLAYLIST = "playlist/\\d+"
        const val SONG = "song/\\d+"
        const val VIDEO = "video/\\d+"
        const val CATEGORY_MUSIC = "category-music/\\d+"
        const val CATEGORY_VIDEO = "category-video/\\d+"
        const val ZINVOLUME_MUSIC = "zinvolume-music/\\d+"
        const val ZINVOLUME_VIDEO = "zinvolume-video/\\d+"
        const val HOME = "home"
    }

    companion object {
        private const val URL = "url"
        private const val DEEP_LINK = "deeplink"
        const val EXTRA_PLAYLIST_ID = "extra_playlist_id"
        const val EXTRA_EMBEDDED_INTENT = "extra_embedded_intent"
        private const val SLASH = "/"
    }

    /**
     * Carries song ids from playSong into the lookup pipeline; switchMap drops the pending lookup
     * for an earlier id when a newer id arrives.
     */
    private val songIdSubject = PublishSubject.create<Long>()
    private val subscription =  CompositeSubscription()

    init {
        val songLiveData = songIdSubject.switchMap { zinMusicDao.getSongById(it) }
                .doOnNext {
                    // Errors other than IOException are reported; IO failures are skipped without
                    // logging.
                    if(it.isError && it.error() !is IOException) {
                        this@DeepLinkMediaManager.logThrowableAndCrashlytics(DEEP_LINK, it.error().message, it.error())
                    }
                }

        val reactiveLiveData = songLiveData.onlySuccess()
        subscription.add(reactiveLiveData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { music ->
                    val playerMedia = music.toPlayerMedia()
                    audioSession.executeAction(SessionAction.PlaySongOrInit(playerMedia, AudioSession.generateRandomSessionId(DEEP_LINK)))
                }
        )
    }

    fun check(intent: Intent) {
        // Only intents whose action is the shortcut open-playlist action are ignored; every other
        // intent, including one with no action, is checked.
        if (!intent.isFromDeepLink()) return

        // The four checks run independently, so an intent that carries a link in more than one
        // place triggers an action for each.
        checkForNotificationPayload(intent)
        checkIntentBundle(intent)
        checkIntentUri(intent)
        checkEmbeddedIntent(intent)
    }

    private fun checkForNotificationPayload(intent: Intent) {
        // The as? cast gives null when the extra is missing or is not a HashMap, and then nothing
        // happens.
        val notification = intent.getSerializableExtra("notification") as? HashMap<String, Any>

        notification?.let {
            if (notification["deeplink"] != null) {
                val uri = Uri.parse(notification["deeplink"] as? String)
                getDeepLinkData(uri)?.let {
                    makeAction(it.first, it.second)
                }
            } else {
                // Any notification map without a deeplink entry is treated as a web link.
                val url = notification["url"] as? String
                ChromeTab.openChromeTabOrWebview(activity, url, "ZIN Play")
            }
        }
    }

    private fun checkIntentBundle(intent: Intent) {
        intent.extras?.let { bundle ->
            if (bundle.get("deeplink") != null) {
                val uri = Uri.parse(bundle.get("deeplink") as? String)
                getDeepLinkData(uri)?.let {
                    makeAction(it.first, it.second)
                }
            } else if(bundle.get("url") != null) {
                val url = bundle.get("url") as? String
                ChromeTab.openChromeTabOrWebview(activity, url, "ZIN Play")
            }
        }
    }

    private fun checkIntentUri(intent: Intent) {
        intent.data?.let { uri ->
            val uriString = uri.toString()
            // Home links are found by substring anywhere in the full URI and skip pattern parsing,
            // so any URI containing "home" selects the home tab.
            if (uriString.contains(DeepLink.HOME)) {
                makeAction(uriString)
            } else {
                getDeepLinkData(uri)?.let {
                    makeAction(it.first, it.second)
                }
            }
        }
    }

    private fun checkEmbeddedIntent(intent: Intent) {
        val embeddedIntent = intent.getParcelableExtra<Parcelable>(EXTRA_EMBEDDED_INTENT) as? Intent

        // Because of the hasExtra guard, the -1 default is returned only when the extra exists but
        // is not a long.
        if (embeddedIntent != null && embeddedIntent.hasExtra(EXTRA_PLAYLIST_ID)) {
                val playlistId = embeddedIntent.getLongExtra(EXTRA_PLAYLIST_ID, -1)
                // This passes true where the PLAYLIST deep link path passes false.
                navController.addFragment(PlaylistDetailsFragment.newInstance(playlistId, true, null))
            }
    }

    /**
     * Unlike the intent overload, this skips the action filter and handles only id patterns, not
     * home links.
     */
    fun check(deepLinkUrl: String) {
        val uri = Uri.parse(deepLinkUrl)
        getDeepLinkData(uri)?.let {
            makeAction(it.first, it.second)
        }
    }

    fun unsubscribe() {
        subscription.unsubscribe()
    }

    /**
     * Every listed branch returns, so the log at the end runs only for a type that none of the
     * branches covers.
     */
    private fun makeAction(type: String, mediaId: Long) {
        when(type) {
            DeepLink.PLAYLIST -> {
                navController.addFragment(PlaylistDetailsFragment.newInstance(mediaId, false, null))
                return
            }
            DeepLink.VIDEO -> {
                // Audio is stopped before the video player starts.
                audioSession.stopSession()
                activity.startActivity(VideoPlayerIntents.createIntent(activity, VideoPlayerInitData.SingleVideoId(mediaId)))
                return
            }
            DeepLink.SONG -> {
                playSong(mediaId)
                return
            }
            DeepLink.CATEGORY_VIDEO -> {
                navController.addFragment(CategoryContainerFragment.newInstance(CategoryParams(mediaId, true)))
                return
            }
            DeepLink.CATEGORY_MUSIC -> {
                navController.addFragment(CategoryContainerFragment.newInstance(CategoryParams(mediaId, false)))
                return
            }
            DeepLink.ZINVOLUME_VIDEO -> {
                navController.addFragment(VolumeFragment.newInstance(CategoryParams(mediaId, true)))
                return
            }
            DeepLink.ZINVOLUME_MUSIC -> {
                navController.addFragment(VolumeFragment.newInstance(CategoryParams(mediaId, false)))
                return
            }
        }
        this.logThrowableAndCrashlytics("Deeplink", "Deeplink not recognized for type: $type", null)
    }

    private fun playSong(mediaId: Long) {
        // Playback happens later, in the init pipeline, once the DAO emits the song.
        songIdSubject.onNext(mediaId)
    }

    private fun makeAction(type: String) {
        when {
            type.contains(DeepLink.HOME) ->
                navController.selectTab(NavigationTab.HOME)
            else -> this.logThrowableAndCrashlytics("Deeplink", "Deeplink not recognized $type", null)
        }
    }

    // Matches "host/path" against the known deep link patterns; the id is the last path segment
    private fun getDeepLinkData(deepLinkPath: Uri): Pair<String, Long>? {
        val uri = deepLinkPath.host + SLASH + deepLinkPath.pathSegments.joinToString(SLASH)

        // matches() needs the whole string to match, so "song/42/extra" or "song/abc" falls
        // through to null.
        val type = when{
            DeepLink.PLAYLIST.toRegex().matches(uri) -> DeepLink.PLAYLIST
            DeepLink.SONG.toRegex().matches(uri) -> DeepLink.SONG
            DeepLink.VIDEO.toRegex().matches(uri) -> DeepLink.VIDEO
            DeepLink.CATEGORY_MUSIC.toRegex().matches(uri) -> DeepLink.CATEGORY_MUSIC
            DeepLink.CATEGORY_VIDEO.toRegex().matches(uri) -> DeepLink.CATEGORY_VIDEO
            DeepLink.ZINVOLUME_MUSIC.toRegex().matches(uri) -> DeepLink.ZINVOLUME_MUSIC
            DeepLink.ZINVOLUME_VIDEO.toRegex().matches(uri) -> DeepLink.ZINVOLUME_VIDEO
            else -> null
        }

        return if(type != null) {
            // For a matched pattern, the last segment is the digit run. A run too long for a Long
            // makes toLong throw NumberFormatException.
            val id = deepLinkPath.lastPathSegment!!.toLong()
            Pair(type, id)
        } else {
            this@DeepLinkMediaManager.logThrowableAndCrashlytics("Deeplink", "Deeplink not recognized $uri", null)
            null
        }
    }

    /**
     * Returns true for every action except the shortcut open-playlist action.
     */
    private fun Intent.isFromDeepLink(): Boolean {
        return ShortcutActions.OPEN_PLAYLIST != this.action
    }
}
