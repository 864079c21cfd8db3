/*
 * Turns incoming links into navigation: a tab switch, a fragment added to the navigation state, a
 * started activity or song playback. Links come from intent data, notification payloads, dynamic
 * links, embedded intents and featured-page URLs. The routing entry points build a path string and
 * pass it to parseDeeplink. That maps the path to one of a fixed set of type keys plus a numeric
 * id, and navigate switches on that key. Song links go through songRequests, whose subscription
 * made at construction fetches the song on the io scheduler and plays it on uiScheduler.
 * Unrecognised paths are reported to Crashlytics and yield false.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.openCustomTab
import app.camera.getParcelableExtraCompat
import app.camera.getSerializableExtraCompat
import app.di2.MusicFilterRepository
import app.feed.FeedPageRequest
import app.intent.IntentActions
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import app.nav.NavRequest
import app.player.PlayerSessionController
import app.remote.RemotePayload
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import app.audio.session.PlaySongOrInitAction
import playermedia.PlayerMediaMapper
import java.util.UUID
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DeeplinkHandler(
    val activity: Activity,
    val uiScheduler: Scheduler,
    val audioSession: PlayerSessionController,
    val zinMusicDao: MusicFilterRepository,
    val navController: NavigationState,
    val appsFlyerDeeplinkHandler: UiDeeplinkEvents,
) {

    /**
     * Declared above init so it already exists when init subscribes to it, since property
     * initializers and init blocks run in declaration order.
     */
    val songRequests: PublishSubject<Long> = PublishSubject.create()

    /**
     * switchMapMaybe disposes a pending lookup when a new id arrives. onErrorComplete turns a
     * failed lookup into an empty result, so one bad id does not end the subscription for later
     * ones.
     */
    init {
        // A song link plays the song in a session of its own, once the catalogue has answered with it; a song that
        // cannot be read plays nothing. A newer link replaces an older one still loading.
        songRequests
            .switchMapMaybe { id -> zinMusicDao.apiService.getSongById(id).subscribeOn(Schedulers.io()).onErrorComplete() }
            .observeOn(uiScheduler)
            .subscribe { song ->
                audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(song.mediaId, listOf(song)), "DeepLink_" + UUID.randomUUID()))
            }
    }

    /** Each intent handed to handleDeepLink, in order. */
    val links: io.reactivex.subjects.PublishSubject<Intent> = io.reactivex.subjects.PublishSubject.create()

    /** Links are opened on the main thread, where navigation runs. */
    val scheduler: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

    /** The Firebase session the links open in. */
    val session = DeeplinkSession()

    /** A link opened without a signed-in session cannot reach its content; the failure is reported. */
    fun onAuthFailed(error: Throwable) {
        // The sign-in error is kept as the cause, so its stack trace is recorded too. A null
        // message becomes an empty string.
        FirebaseCrashlytics.getInstance().recordException(
            Throwable("TAG: Deeplink , message: session sign-in failed , throwable message: " + error.message.orEmpty(), error)
        )
    }

    /**
     * Only emits the intent on links and does not route it. Because links is a PublishSubject, an
     * intent emitted before anyone subscribes is not delivered.
     */
    fun handleDeepLink(intent: Intent) {
        links.onNext(intent)
    }

    /** The intent itself carries everything handleIntent reads, so it resolves at once. */
    fun resolve(link: Intent): io.reactivex.Single<Intent> = io.reactivex.Single.just(link)

    /**
     * Routes at once on the calling thread.
     */
    fun open(link: Intent) {
        handleIntent(link)
    }

    /** A featured page's link: an app link is routed; a web link the app does not route opens in a Custom Tab. */
    fun open(context: android.content.Context, link: String) {
        val uri = Uri.parse(link)
        if (!routeUri(uri) && (uri.scheme == "http" || uri.scheme == "https")) openCustomTab(context, link, null)
    }

    fun handleNotificationPayload(payload: RemotePayload) {
        val bundle = payload.extras
        val data = payload.data

        // A key in the data map wins over the same key in the extras bundle. Values that are not
        // strings fall to null through the safe cast.
        val deeplink = (data?.get("deeplink") ?: bundle?.get("deeplink")) as? String
        val url = (data?.get("url") ?: bundle?.get("url")) as? String
        when {
            // A deeplink takes precedence over a url, and the routeUri result is not used.
            deeplink != null -> routeUri(Uri.parse(deeplink))
            url != null -> openCustomTab(activity, url, "Demo Player")
            else -> return
        }
    }

    fun handleIntent(intent: Intent) {

        // Skip-action intents and links on this host are left alone completely, before even the
        // dynamic-link lookup.
        if(IntentActions.SKIP_DEEPLINK_ACTION == intent.action || intent.data?.host == "links.deeplinks.example") return

        // The lookup completes later, and its success listener routes the link by path only,
        // through DeeplinkCallback kind 3. This method carries on synchronously meanwhile.
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)


        pendingDynamicLinkData
            .addOnSuccessListener { DeeplinkCallback(this, 3)(it) }
            .addOnFailureListener(DynamicLinkFailureListener(intent))

        // Links on this host go only through the dynamic-link lookup above. Notification extras,
        // the data URI and any embedded intent are not read for them.
        if (intent.data?.host == "www.company.example") {
            return
        }


        // A serialized map under "notification" becomes a payload's data, so its "deeplink" or
        // "url" entry is read like a push message's data.
        @Suppress("UNCHECKED_CAST")
        val extrasMapIntent: HashMap<String, *>? =
            intent.getSerializableExtraCompat(
                "notification",
                HashMap::class.java,
            ) as HashMap<String, *>?
        val extrasMap = extrasMapIntent
            ?.let {
                RemotePayload(
                    data = extrasMapIntent,
                )
            }

        extrasMap
            ?.let { handleNotificationPayload(it) }

        // All intent extras are also tried as a payload bundle, so a "deeplink" or "url" extra is
        // acted on even without the notification map.
        val extrasIntent = intent.extras
            ?.let {
                RemotePayload(
                    extras = it,
                )
            }



        extrasIntent
            ?.let { handleNotificationPayload(it) }

        intent.data?.let { routeUri(it) }

        intent.getParcelableExtraCompat(
            "extra_embedded_intent",
            Intent::class.java,
        )
            ?.let {
                // Only an embedded intent carrying a playlist id opens a feed page. Other embedded
                // intents are ignored.
                if (it.hasExtra("extra_playlist_id")) {
                    val playlistId = it.getLongExtra("extra_playlist_id", -1)
                    navController.addFragment(
                        FeedPageRequest(
                            8,
                            playlistId,
                        ),
                    )
                }
            }
    }

    fun routeUri(uri: Uri): Boolean {
        val path = uri.host + "/" + uri.pathSegments.joinToString("/")
        val id = uri.lastPathSegment
        // A null from parseDeeplink means the path was not recognised and was already reported, so
        // this returns false.
        val (type, idLong) = parseDeeplink(path, id) ?: return false
        return navigate(idLong, type)
    }

    /**
     * Returns true for every known key. The key must equal one of parseDeeplink's strings exactly,
     * pattern text included, because the when compares plain text. Keyless types ignore idLong,
     * which parseDeeplink sets to -1 for them.
     */
    fun navigate(idLong: Long, type: String): Boolean {
        when (type) {
            "home" -> {
                navController.selectTab(NavigationTab.HOME)
            }
            "choreo-challenge" -> {
                navController.addFragment(
                    NavRequest(12),
                )
            }
            "playlist/\\d+" -> {
                navController.addFragment(
                    FeedPageRequest(
                        3,
                        idLong,
                    ),
                )
            }
            "song/\\d+" -> {
                // Playback waits for the lookup set up in init, so true is returned before the
                // song is known to exist.
                songRequests.onNext(idLong)
            }
            "video/\\d+" -> {
                activity.startActivity(
                    VideoPlayerIntents.createIntent(
                        activity,
                        VideoPlayerInitData.SingleVideoId(idLong),
                    ),
                )
            }
            "category-music/\\d+" -> {
                navController.addFragment(
                    FeedPageRequest(
                        4,
                        idLong,
                    ),
                )
            }
            "category-video/\\d+" -> {
                navController.addFragment(
                    FeedPageRequest(
                        5,
                        idLong,
                    ),
                )
            }
            "zinvolume-music/\\d+" -> {
                navController.addFragment(
                    FeedPageRequest(
                        6,
                        idLong,
                    ),
                )
            }
            "zinvolume-video/\\d+" -> {
                navController.addFragment(
                    FeedPageRequest(
                        7,
                        idLong,
                    ),
                )
            }
            "zin-play-rewind" -> {
                activity.startActivity(Intent(activity, RewindActivity::class.java))
            }
            else -> {
                // Reached only by a key parseDeeplink never returns, such as from a direct call to
                // navigate. The key is reported and false is returned.
                val error = Throwable(
                    message = "TAG: Deeplink , message: Deeplink not recognized for type: $type , throwable message: ",
                )
                FirebaseCrashlytics.getInstance().recordException(error)
                return false
            }
        }
        return true
    }

    fun routePath(data: Uri) {
        val path = data.pathSegments.joinToString("/")
        val id = data.lastPathSegment
        val (type, idLong) = parseDeeplink(path, id) ?: return
        navigate(idLong, type)
    }

    companion object {

        @JvmStatic
        fun parseDeeplink(
            path: String,
            id: String?,
        ): Pair<String, Long>? {
            // The three keyless types match by prefix and are checked before the id patterns, so
            // "homepage" also leads home. Their id is -1L.
            if (path.startsWith("home")) {
                return Pair("home", -1L)
            }

            if (path.startsWith("choreo-challenge")) {
                return Pair("choreo-challenge", -1L)
            }

            if (path.startsWith("zin-play-rewind")) {
                return Pair("zin-play-rewind", -1L)
            }

            // Every other type must match the whole path: a name, a slash and only digits. The
            // matching pattern text itself becomes the type key. Example: "video/15" gives
            // ("video/\\d+", 15).
            val pathRegex = when {
                path.matches(Regex("playlist/\\d+")) -> "playlist/\\d+"
                path.matches(Regex("song/\\d+")) -> "song/\\d+"
                path.matches(Regex("video/\\d+")) -> "video/\\d+"
                path.matches(Regex("category-music/\\d+")) -> "category-music/\\d+"
                path.matches(Regex("category-video/\\d+")) -> "category-video/\\d+"
                path.matches(Regex("zinvolume-music/\\d+")) -> "zinvolume-music/\\d+"
                path.matches(Regex("zinvolume-video/\\d+")) -> "zinvolume-video/\\d+"
                else -> null
            } ?: run {
                val error = Throwable(
                    message = "TAG: Deeplink , message: Deeplink not recognized $path , throwable message: ",
                )
                FirebaseCrashlytics.getInstance().recordException(error)
                return null
            }

            // For a matched path, the last segment is the digit run, so it parses as the id.
            val idLong = id?.toLong()
            return Pair(pathRegex, idLong!!)
        }
    }
}
