/*
 * Sends app analytics to a set of tracker sinks held in a map keyed by TrackerType. Each public
 * track method picks an event name and builds KeyValue properties, then calls trackEvent.
 * trackEvent turns those properties into an ordered map and passes it to every sink whose type is
 * both in the requested set and present in allTrackers. Screen views go through trackScreenView
 * the same way, with the targets carried on the ScreenView. Construction registers a source super
 * property and device and locale user properties, and the reset and sync methods repeat those
 * registrations. The companion adds static entry points and a media-type name mapping.
 */
package app.analytics2

import android.content.Context
import com.meldetor.appcompose.api.model.Facet
import com.meldetor.shared.api.model.PlaylistListable
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import createplaylist.CreatePlaylistOrigin
import app.feedback.ConnectionType
import app.filters.Bpm
import app.filters.SortOption
import app.filters.FilterKeys
import java.net.UnknownHostException
import java.util.Locale
import app.feed.ContextHolder
import common.LogUtils
import app.navigation.FragmentArguments
import app.playlist2.PlaylistAnalyticsEvent
import app.playlist2.PlaylistType
import app.playlist2.SongOptionEvent as SongOption
import analytics.events.VideoAnalyticsEvent as VideoOption
import origin.PlaylistOrigin
import com.qualarel.zumba.view.video.player.VideoControl as PlayerControl
import app.effects.PlaylistAction
import api.error.KeyValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation.destination.AddSongsAction
import app.navigation.destination.AddVideosAction
import app.navigation.destination.AiCustomizeRecommendedSongsAction
import app.navigation.destination.AiEmptyTelveLioAction
import app.navigation.destination.AiLoaderAction
import app.navigation.destination.AiTelveLioAction
import app.navigation.destination.AllMusic
import app.navigation.destination.AllVideos
import app.navigation.destination.AnalyticsSource
import app.navigation.destination.CreateValdeDex
import app.navigation.destination.ExternalLicenses
import app.navigation.destination.Faq
import app.navigation.destination.NameAiPlaylist
import app.navigation.destination.OtherApp
import app.navigation.destination.Rewind
import app.navigation.destination.SearchAction
import com.qualarel.zumba.shared.SearchScope
import app.navigation.destination.Settings
import app.navigation.destination.TermsAndConditions
import app.navigation.destination.ZinForum
import app.feed.PackageInfoReader
import app.text.NullSafeStrings
import tracker.TrackerSink as Tracker
import app.tracking.TrackerType
import util.ListUtils

/**
 * Sinks come only from allTrackers. context is read for package info and localeHelper supplies the
 * telephony manager for the country code. A TrackerType with no entry in the map is skipped by
 * every method, so a sink that is not configured receives nothing.
 */
class AnalyticsTracker(
    val context: Context,
    val allTrackers: Map<TrackerType, Tracker>,
    val logger: LogUtils,
    val localeHelper: ContextHolder
) {

    /**
     * Registration runs during construction, so allTrackers must already be filled when the class
     * is built. An exception from the package-info lookup in registerDeviceProperties escapes from
     * the constructor.
     */
    init {
        registerSourceProperty()
        registerDeviceProperties()
    }

    /**
     * Returns the same map object as allTrackers; it is not a filtered view.
     */
    val trackers: Map<TrackerType, Tracker> get() = allTrackers

    /**
     * No filter set is passed, so this reaches only the Firebase sink through trackEvent's
     * default.
     */
    fun track(category: AnalyticsCategory?, event: String, vararg params: KeyValue) = trackEvent(category, event, *params)

    /** A Firebase-only event: trackEvent already sends to Firebase alone by default. */
    fun trackFirebaseEvent(category: AnalyticsCategory?, event: String, vararg params: KeyValue) = trackEvent(category, event, *params)

    /**
     * Only sends the source super property again; nothing is cleared before the call.
     */
    fun resetSession() = registerSourceProperty()

    /**
     * Repeats the device and locale registration; no user identity or properties are removed here.
     */
    fun resetUser() = registerDeviceProperties()

    /**
     * Same call as resetUser, so version and locale values are read fresh from the package manager
     * and telephony each time.
     */
    fun syncUserProperties() = registerDeviceProperties()

    fun forEachTracker(
        trackerTypes: Set<TrackerType>,
        block: (TrackerType, Tracker) -> Unit
    ) {
        // Types are visited in the set's iteration order, and setOf keeps insertion order. Types
        // with no sink are dropped without an error. For example, setOf(Firebase, Mixpanel) with
        // only a Firebase sink configured calls block once.
        trackerTypes.forEach { type ->
            allTrackers[type]?.let { block(type, it) }
        }
    }


    fun trackScreen(screen: FragmentArguments) {
        // Singleton destinations are matched by equality with their INSTANCE. Search and
        // playlist-editing destinations are matched by type, and their scope or action then picks
        // the screen name.
        val screenAction = when (screen) {
            Rewind.INSTANCE -> AnalyticsAction.REWIND
            ExternalLicenses.INSTANCE -> AnalyticsAction.EXTERNAL_LICENSES
            CreateValdeDex.INSTANCE -> AnalyticsAction.CREATE_AI_PLAYLIST
            NameAiPlaylist.INSTANCE -> AnalyticsAction.NAME_AI_PLAYLIST
            Settings.INSTANCE -> AnalyticsAction.SETTINGS
            AllMusic.INSTANCE -> AnalyticsAction.ALL_SONGS
            AllVideos.INSTANCE -> AnalyticsAction.ALL_VIDEOS
            Faq.INSTANCE -> AnalyticsAction.FAQ
            is SearchAction -> when(screen.scope) {
                SearchScope.GLOBAL -> AnalyticsAction.SEARCH
                SearchScope.MUSIC -> AnalyticsAction.SEARCH_MUSIC
                SearchScope.VIDEO -> AnalyticsAction.SEARCH_VIDEOS
            }
            is AiCustomizeRecommendedSongsAction -> when(screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.AI_CUSTOMIZE_RECOMMENDED_SONGS_ADD_SONGS
                PlaylistAction.REPLACE -> AnalyticsAction.AI_CUSTOMIZE_RECOMMENDED_SONGS_REPLACE_SONGS
                // error() throws IllegalStateException, so opening any of the four AI screens with
                // CREATE crashes here instead of being tracked.
                PlaylistAction.CREATE -> error("Create action is not available for AiCustomizeRecommendedSongs screen")
            }
            is AiEmptyTelveLioAction -> when(screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.AI_EMPTY_SONG_RECOMMENDATIONS_ADD_SONGS
                PlaylistAction.REPLACE -> AnalyticsAction.AI_EMPTY_SONG_RECOMMENDATIONS_REPLACE_SONGS
                PlaylistAction.CREATE -> error("Create action is not available for AiEmptyTelveLio screen")
            }
            is AiLoaderAction -> when(screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.AI_LOADER_ADD_SONGS
                PlaylistAction.REPLACE -> AnalyticsAction.AI_LOADER_REPLACE_SONGS
                PlaylistAction.CREATE -> error("Create action is not available for AiLoader screen")
            }
            is AiTelveLioAction -> when(screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.AI_SONG_RECOMMENDATIONS_ADD_SONGS
                PlaylistAction.REPLACE -> AnalyticsAction.AI_SONG_RECOMMENDATIONS_REPLACE_SONGS
                PlaylistAction.CREATE -> error("Create action is not available for AiTelveLio screen")
            }
            TermsAndConditions.INSTANCE -> AnalyticsAction.TERMS_AND_CONDITION
            ZinForum.INSTANCE -> AnalyticsAction.ZIN_FORUM
            is AddSongsAction -> when (screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.EDIT_PLAYLIST_ADD_SONGS
                PlaylistAction.REPLACE -> AnalyticsAction.EDIT_PLAYLIST_REPLACE_SONGS
                // Only the song and video picker screens accept CREATE, and it is reported as a
                // new-playlist screen instead of an edit.
                PlaylistAction.CREATE -> AnalyticsAction.NEW_PLAYLIST_ADD_SONGS
            }
            is AddVideosAction -> when(screen.action) {
                PlaylistAction.ADD -> AnalyticsAction.EDIT_VIDEO_PLAYLIST_ADD_VIDEOS
                PlaylistAction.REPLACE -> AnalyticsAction.EDIT_VIDEO_PLAYLIST_REPLACE_VIDEOS
                PlaylistAction.CREATE -> AnalyticsAction.NEW_VIDEO_PLAYLIST_ADD_VIDEOS
            }
            else -> return
        }

        // Destinations not listed hit the else branch and return before this call, so nothing is
        // tracked for them. Listed ones go to Firebase and Mixpanel with a null first ScreenView
        // argument.
        trackScreenView(
            ScreenView(null, screenAction, setOf(TrackerType.Firebase, TrackerType.Mixpanel))
        )
    }

    /** The add-break dialog's name for [trackScreenView]. */
    fun sendScreen(screen: ScreenView) = trackScreenView(screen)

    fun trackScreenView(screen: ScreenView) {
        // Each targeted sink gets the same ScreenView. The log text is passed as a lambda, so the
        // string is only built when logLazy invokes it.
        forEachTracker(screen.trackers) { type, tracker ->
            tracker.trackScreen(screen)

            val tag = "ZinAnalytics"
            val message = {
                "Analytics: tracking screen ${screen.screenName} using $type"
            }
            LogUtils.logLazy(tag, message)
        }
    }

    /**
     * Each song becomes a name, id and type map through song(), kept in list order under "songs".
     */
    fun trackMusicPlaylistCreated(songs: List<MusicItem>) {
        trackEvent(
            null,
            "music_playlist_created",
            ListUtils.keyValue(playlist(songs), "songs"),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    fun trackMusicPlaylistEdited(
        songs: List<MusicItem>,
        replacedItem: MusicItem?,
        action: PlaylistAction,
        origin: PlaylistOrigin?,
    ) {
        // Null values are not filtered out here, unlike in trackFilterApplied. With no replaced
        // item or no origin, the pairs "replaced_song" and "origin" still reach the sinks with a
        // null value.
        trackEvent(
            null,
            "music_playlist_edited",
            ListUtils.keyValue(playlist(songs), "songs"),
            ListUtils.keyValue(replacedItem?.let { song(it) }, "replaced_song"),
            ListUtils.keyValue(playlistActionName(action), "action"),
            ListUtils.keyValue(playlistOrigin(origin), "origin"),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }


    fun trackVideoPlaylistCreated(videos: List<Video>) {
        // Each video is reduced to its name and id, in list order.
        trackEvent(
            null,
            "video_playlist_created",
            ListUtils.keyValue(
                videos.map { video ->
                    mapOf(
                        "name" to video.name,
                        "id" to video.id
                    )
                },
                "videos"
            ),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    /**
     * replaced_video is chosen by type. A PlaylistVideo gives the wrapped video's name and id, an
     * UnavailableVideo gives only its name, and null or any other PlaylistListable gives a null
     * value.
     */
    fun trackVideoPlaylistEdited(videos: List<Video>, replacedItem: PlaylistListable?) {
        trackEvent(
            null,
            "video_playlist_edited",
            ListUtils.keyValue(
                videos.map { video ->
                    buildMap<String, Any?> {
                        put("name", video.name)
                        put("id", video.id)
                    }
                },
                "videos"
            ),
            ListUtils.keyValue(
                when (replacedItem) {
                    is PlaylistVideo -> mapOf(
                        "name" to replacedItem.video.name,
                        "id" to replacedItem.video.id
                    )
                    is UnavailableVideo -> mapOf("name" to replacedItem.name)
                    null -> null
                    else -> null
                },
                "replaced_video"
            ),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    /**
     * The count's key depends on the media type. For example, VIDEO with 12 results sends
     * media_type "video" and total_videos 12, while MUSIC would use total_music.
     */
    fun trackSearch(query: String, mediaType: AnalyticsSource, totalResultCount: Int) {
        trackEvent(
            null,
            "searched_dcd",
            ListUtils.keyValue(query, "query"),
            ListUtils.keyValue(mediaTypeName(mediaType), "media_type"),
            ListUtils.keyValue(
                totalResultCount,
                when (mediaType) {
                    AnalyticsSource.MUSIC -> "total_music"
                    AnalyticsSource.VIDEO -> "total_videos"
                    AnalyticsSource.DEVICE_MUSIC -> "total_device_music"
                }
            ),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    /**
     * rhythms is an ArrayList while the other lists are List, so callers must pass a mutable list
     * for that argument.
     */
    fun trackFilterApplied(
        sort: SortOption?,
        bpm: List<Bpm>?,
        categories: List<Facet>?,
        rhythms: ArrayList<Facet>?,
        specialties: List<Facet>?,
        mediaType: AnalyticsSource
    ) {
        // Only properties with a value are sent
        val properties = listOf(
            ListUtils.keyValue(
                buildList<String> {
                    // Sections are listed in a fixed order. sort counts when it is non-null, and
                    // the lists count only when non-null and non-empty. For example, sort set, bpm
                    // as an empty list and two categories gives ["sort", "categories"].
                    if (sort != null) add("sort")
                    if (!bpm.isNullOrEmpty()) add("bpm")
                    if (!categories.isNullOrEmpty()) add("categories")
                    if (!rhythms.isNullOrEmpty()) add("rhythms")
                    if (!specialties.isNullOrEmpty()) add("specialties")
                },
                "active_filter_sections"
            ),
            ListUtils.keyValue(sort?.let { FilterKeys.sortOrderToString(it) }, "sort"),
            ListUtils.keyValue(bpm?.map { FilterKeys.qualityToString(it) }, "bpm"),
            ListUtils.keyValue(categories?.map { it.name }, "categories"),
            ListUtils.keyValue(rhythms?.map { it.name }, "In-Person class rhythms"),
            ListUtils.keyValue(specialties?.map { it.name }, "specialties"),
            ListUtils.keyValue(mediaTypeName(mediaType), "media_type")
        ).filter { it.value != null }

        // The final filter drops only null values. An empty bpm list is still sent as an empty
        // list under "bpm" even though it is absent from active_filter_sections.
        // active_filter_sections and media_type are never null, so they are always sent.
        trackEvent(
            null,
            "filter_applied",
            *properties.toTypedArray(),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    fun trackVideoControl(control: PlayerControl) {
        // The when is exhaustive over PlayerControl, so adding a control without a case here fails
        // to compile. The event goes to Firebase only.
        val event = when (control) {
            PlayerControl.REWIND_10_SEC -> "video_rewind10s"
            PlayerControl.SLOW_MOTION -> "video_slow_motion"
        }

        trackEvent(AnalyticsCategory.PLAY_VIDEO, event)
    }

    fun trackVideoOption(option: VideoOption, videoName: String?) {
        // Several names match those in trackSongOption, such as favorites_add and
        // push_to_chrome_cast. The VIDEO_OPTIONS category is what keeps video events apart from
        // song events.
        val event = when (option) {
            VideoOption.PLAY_RELATED_SONG -> "action_play_related_song"
            VideoOption.ADD_TO_FAVOURITES -> "favorites_add"
            VideoOption.PUSH_TO_CHROME_CAST -> "push_to_chrome_cast"
            VideoOption.PUSH_TO_FIRE_STICK -> "push_to_fire_stick"
            VideoOption.REMOVE_FROM_FAVOURITES -> "favorites_remove"
        }

        trackEvent(
            AnalyticsCategory.VIDEO_OPTIONS,
            event,
            ListUtils.keyValue(videoName, "item_name")
        )
    }

    /**
     * isVideo picks between the two event names. The category name is sent as item_name under
     * CATEGORY_DETAILS.
     */
    fun trackCategoryOpened(categoryName: String, isVideo: Boolean) {
        val event = when (isVideo) {
            true -> "category_video_opened"
            false -> "category_music_opened"
        }
        trackEvent(
            AnalyticsCategory.CATEGORY_DETAILS,
            event,
            ListUtils.keyValue(categoryName, "item_name")
        )
    }

    fun trackPlaylistAction(option: PlaylistAnalyticsEvent, songTitle: String? = null, playlistType: String? = null) {
        // The song (or playlist) name goes out as item_name, the playlist's created source as created_source.
        val playlistName = songTitle
        val origin = playlistType
        // Only the three events that carry created_source (remove, replace, add song) go to both
        // Firebase and Mixpanel; the rest use the Firebase-only default. Duplicate, edit name and
        // change picture send no properties. ADD_SONG sends created_source without item_name.
        when (option) {
            PlaylistAnalyticsEvent.CROSS_FADE_SETTING -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "playlist_crossfade_changed",
                ListUtils.keyValue(playlistName, "item_name")
            )

            PlaylistAnalyticsEvent.ADJUST_TEMPO -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_adjust_tempo",
                ListUtils.keyValue(playlistName, "item_name")
            )

            PlaylistAnalyticsEvent.ADD_BREAK -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_add_break",
                ListUtils.keyValue(playlistName, "item_name")
            )

            PlaylistAnalyticsEvent.TRIM -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_trim_song",
                ListUtils.keyValue(playlistName, "item_name")
            )

            PlaylistAnalyticsEvent.ADD_SOUND_EFFECT -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_add_sound_effect",
                ListUtils.keyValue(playlistName, "item_name")
            )

            PlaylistAnalyticsEvent.REMOVE_FROM_PLAYLIST -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_remove_from_playlist",
                ListUtils.keyValue(playlistName, "item_name"),
                ListUtils.keyValue(origin, "created_source"),
                filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel),
            )

            PlaylistAnalyticsEvent.REPLACE -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_replace",
                ListUtils.keyValue(playlistName, "item_name"),
                ListUtils.keyValue(origin, "created_source"),
                filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
            )

            PlaylistAnalyticsEvent.DUPLICATE_PLAYLIST -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_duplicate_playlist"
            )

            PlaylistAnalyticsEvent.EDIT_NAME -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_edit_name"
            )

            PlaylistAnalyticsEvent.CHANGE_PICTURE -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_change_picture"
            )

            PlaylistAnalyticsEvent.ADD_SONG -> trackEvent(
                AnalyticsCategory.PLAYLIST,
                "action_add_song",
                ListUtils.keyValue(origin, "created_source"),
                filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
            )

        }
    }

    /**
     * The event name comes straight from the OtherApp value; no properties are attached.
     */
    fun trackOtherAppClicked(otherApp: OtherApp) {
        trackEvent(
            AnalyticsCategory.OTHER_APPS,
            when (otherApp) {
                OtherApp.SYNC_GO -> "sync_go_clicked"
                OtherApp.CLASS_BUZZ -> "class_buzz_clicked"
            }
        )
    }

    /**
     * The flag picks the immediate or flexible update event under APP_UPDATE.
     */
    fun trackAppUpdateStarted(isImmediate: Boolean) {
        val event = when (isImmediate) {
            true -> "updated_started_immediate"
            false -> "updated_started_flexible"
        }

        trackEvent(AnalyticsCategory.APP_UPDATE, event)
    }

    /**
     * Sends the connection type's rawValue, not the enum name, along with the boolean like flag.
     */
    fun trackAiFeedback(type: ConnectionType, isLiked: Boolean) {
        trackEvent(
            null,
            "ai_feedback",
            ListUtils.keyValue(type.rawValue, "type"),
            ListUtils.keyValue(isLiked, "is_liked"),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    fun trackCreatePlaylistClicked(
        createPlaylistOrigin: CreatePlaylistOrigin,
        playlistType: PlaylistType,
        withAi: Boolean,
    ) {
        // The origin is sent as its value string, and the playlist type is reduced to "music" or
        // "video".
        trackEvent(
            null,
            "create_playlist_clicked",
            ListUtils.keyValue(createPlaylistOrigin.value, "origin"),
            ListUtils.keyValue(
                when (playlistType) {
                    PlaylistType.MUSIC -> "music"
                    PlaylistType.VIDEO -> "video"
                },
                "type"
            ),
            ListUtils.keyValue(withAi, "with_ai"),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel),
        )
    }

    /**
     * The name may be null and is sent as is under CREATE_PLAYLIST to Firebase and Mixpanel.
     */
    fun trackSetPlaylistName(name: String?, withAi: Boolean) {
        trackEvent(
            AnalyticsCategory.CREATE_PLAYLIST,
            "set_playlist_name",
            ListUtils.keyValue(name, "item_name"),
            ListUtils.keyValue(withAi, "with_ai"),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
        )
    }

    /**
     * Each SongOption maps to exactly one event name. The song name goes out as item_name under
     * SONG_OPTIONS, to Firebase only.
     */
    fun trackSongOption(option: SongOption, songName: String?) {
        val event = when (option) {
            SongOption.ADD_TO_FAVOURITES -> "favorites_add"
            SongOption.ADD_TO_PLAYLIST -> "action_add_to_playlist"
            SongOption.PLAY_RELATED_VIDEO -> "song_play_related_video"
            SongOption.PUSH_TO_CHROME_CAST -> "push_to_chrome_cast"
            SongOption.REMOVE_FROM_FAVOURITES -> "favorites_remove"
            SongOption.REMOVE_FROM_PLAYLIST -> "action_remove_from_playlist"
            SongOption.PUSH_TO_FIRE_STICK -> "push_to_fire_stick"
        }

        trackEvent(
            AnalyticsCategory.SONG_OPTIONS,
            event,
            ListUtils.keyValue(songName, "item_name")
        )
    }

    /**
     * Every event path in this class ends here. When no filter set is given, only the Firebase
     * sink receives the event.
     */
    fun trackEvent(
        section: AnalyticsCategory?,
        event: String,
        vararg propertyPairs: KeyValue,
        filterTrackers: Set<TrackerType> = setOf(TrackerType.Firebase)
    ) {
        // LinkedHashMap keeps the vararg order. A repeated key keeps its first position but takes
        // the later value: keyValue(a, "x") then keyValue(b, "x") gives {"x": b}. The same map
        // instance is passed to every sink.
        val properties = propertyPairs.associateTo(LinkedHashMap()) { it.key to it.value }

        forEachTracker(filterTrackers) { type, tracker ->
            tracker.trackEvent(section, event, properties)

            val tag = "ZinAnalytics"
            val message = {
                "Analytics: tracking response event $event using $type"
            }
            LogUtils.logLazy(tag, message)
        }
    }

    /**
     * Lowercase names for the three playlist actions, used as the edited event's "action"
     * property.
     */
    fun playlistActionName(action: PlaylistAction): String = when(action) {
        PlaylistAction.REPLACE -> "replace"
        PlaylistAction.ADD -> "add"
        PlaylistAction.CREATE -> "create"
    }

    /**
     * A null origin passes through as null, so the "origin" property is sent with a null value.
     */
    private fun playlistOrigin(origin: PlaylistOrigin?): String? = when(origin) {
        PlaylistOrigin.AI -> "ai"
        PlaylistOrigin.CUSTOMIZE -> "customize"
        null -> null
    }

    // ------------------------------------------------------------------
    // Helper functions
    // ------------------------------------------------------------------

    fun song(song: MusicItem): Map<String, Any?> = mapOf(
        "name" to song.name,
        "id" to song.id,
        "type" to when {
            // The first matching flag wins, so a song flagged as both zin and Apple Music reports
            // "zin". Android and iOS local music share "local", and a song matching no flag gets a
            // null type.
            song.isZinSong -> "zin"
            song.isAppleMusic -> "apple_music"
            song.isAndroidLocalMusic || song.isIOSLocalMusic -> "local"
            song.isIOSCloudMusic -> "ios_cloud"
            else -> null
        }
    )

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    private fun playlist(songs: List<MusicItem>): List<Map<String, Any?>> = songs.map(::song)

    /**
     * The same single-entry map goes to the Firebase, Mixpanel and Sprig sinks as super
     * properties.
     */
    fun registerSourceProperty() {
        val sourceProperty = mapOf("source" to "zinplay")

        forEachTracker(setOf(TrackerType.Firebase, TrackerType.Mixpanel, TrackerType.Sprig)) { type, tracker ->
            tracker.registerSuperProperties(sourceProperty)

            val tag = "ZinAnalytics"
            val message = {
                "Analytics: registering super properties $sourceProperty on $type"
            }
            LogUtils.logLazy(tag, message)
        }
    }

    /**
     * Works in two phases. App version details go to Firebase, Mixpanel and Sprig, then language
     * and country go to Sprig alone.
     */
    fun registerDeviceProperties() {
        val osDeviceProperty = buildMap<String, Any> {
            // The package info is looked up separately for each entry. A null result, or a null
            // versionName, throws NullPointerException because of the !! operators.
            put("ZinPlay Android App Version", PackageInfoReader(context).getPackageInfo2()!!.versionName!!)
            put("ZinPlay Android App Version Code", PackageInfoReader(context).getPackageInfo2()!!.versionCode)
        }

        forEachTracker(setOf(TrackerType.Firebase, TrackerType.Mixpanel, TrackerType.Sprig)) { type, tracker ->
            tracker.setUserProperties(osDeviceProperty)

            val tag = "ZinAnalytics"
            val message = {
                "Analytics: registering user properties $osDeviceProperty on $type"
            }
            LogUtils.logLazy(tag, message)
        }

        val localeProperty = buildMap<String, Any> {
            put("language_code", Locale.getDefault().language)

            // SIM country first, then network country, then the default locale
            val countryCode = try {
                // Blank values fall through to the next source. For example, a blank SIM country
                // with network country "de" gives "de", stored as "DE" below.
                localeHelper.telephonyManager.simCountryIso.takeUnless { it.isBlank() }
                    ?: localeHelper.telephonyManager.networkCountryIso.takeUnless { it.isBlank() }
                    ?: Locale.getDefault().country
            } catch (e: Exception) {
                // Collect the messages of up to three nested causes
                var causeMessages = ""
                var cause: Throwable? = e
                var depth = 0
                // Visits at most three throwables, starting with e itself and following cause
                // links. Each message is appended after ". ", so the text starts with ". ".
                while (depth < 3 && cause != null) {
                    causeMessages = "$causeMessages. ${NullSafeStrings.orEmpty(cause.message)}"
                    cause = cause.cause
                    depth++
                }
                val error = Throwable(
                    "TAG: LocaleUtils , message: Error when fetching location , throwable message: " +
                        "$causeMessages throwable class: ${e.javaClass.name}",
                    e
                )
                // UnknownHostException is skipped. Every other failure is sent to Crashlytics
                // wrapped in a Throwable whose cause is e, and the default locale's country is
                // then used.
                if (e !is UnknownHostException) {
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                Locale.getDefault().country
            }
            // Locale.ROOT keeps the casing independent of the device language; Turkish rules, for
            // instance, would change how "i" is uppercased.
            put("country_code", countryCode.uppercase(Locale.ROOT))
        }
        // Locale details go only to Sprig; the Firebase and Mixpanel sinks never receive
        // language_code or country_code from this method.
        val sprigTrackers = setOf(TrackerType.Sprig)

        forEachTracker(sprigTrackers) { type, tracker ->
            tracker.setUserProperties(localeProperty)

            val tag = "ZinAnalytics"
            val message = {
                "Analytics: registering user properties $localeProperty on $type"
            }
            LogUtils.logLazy(tag, message)
        }
    }

    companion object {

        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, category: AnalyticsCategory?, event: String, params: Array<out KeyValue> = emptyArray()) =
            tracker.trackEvent(category, event, *params)

        @JvmStatic
        fun track(tracker: AnalyticsTracker, category: AnalyticsCategory?, event: String, params: Array<out KeyValue> = emptyArray()) =
            tracker.trackEvent(category, event, *params)

        @JvmStatic
        fun trackFirebaseEvent(tracker: AnalyticsTracker, category: AnalyticsCategory?, event: String, params: Array<out KeyValue> = emptyArray()) =
            tracker.trackEvent(category, event, *params)

        /**
         * Shared by trackSearch and trackFilterApplied for their media_type property. It is
         * exhaustive over AnalyticsSource and never returns null.
         */
        fun mediaTypeName(mediaType: AnalyticsSource): String = when (mediaType) {
            AnalyticsSource.MUSIC -> "music"
            AnalyticsSource.VIDEO -> "video"
            AnalyticsSource.DEVICE_MUSIC -> "device_music"
        }
    }
}
