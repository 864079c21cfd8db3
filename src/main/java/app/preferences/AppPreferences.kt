/*
 * Keeps app-wide flags, counters and sets of ids in the "app_preferences" store through delegates
 * of the Preferences base class, and exposes some of them as shared Flowables tied to the same
 * storage keys. Offline playlist membership is a set of decimal id strings. setOfflinePlaylist
 * rewrites the whole set, then pushes the id into one of two PublishProcessors, and
 * updatedPlaylist merges them. observeOfflinePlaylist turns the stored set and its later refreshes
 * into a yes/no stream for one id.
 */
package app.preferences

import android.content.Context
import com.qualarel.zumba.preferences.Preferences
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * The third constructor argument is false here; UserPreferences2 passes true.
 */
class AppPreferences(
        private val context: Context
) : Preferences(context, "app_preferences", false) {

    var deviceId: String? by nullablePref<String>("device_id")

    var playlistCreatedOnDevice: Boolean by booleanPref("first_creation_playlist")

    var videoPlaylistCreatedOnDevice: Boolean by booleanPref("first_creation_video_playlist")

    var wasWhatsNewShown: Boolean by booleanPref("whats_new_shown_v8")

    var wasAiPlaylistsIntroShown: Boolean by booleanPref("ai_playlists_intro_shown")

    var wasAdvertiserIdSent: Boolean by booleanPref("was_advertiser_id_sent")

    var soundEffectsUpdateDateMs: Long by longPref("sounds_effects_update_date")

    private var minimumAppVersion: String? by nullablePref<String>("minimum_app_version")

    /**
     * Only addMigratedUser writes this set.
     */
    private var migratedUsers: Set<String> by stringSetPref("migrated_users")

    private var allMusicCount: Int by intPref("app_music_count")

    /**
     * Has no public setter, so code outside this class can only read it through videosCount.
     */
    private var allVideoCount: Int by intPref("app_video_count")

    /** The number of all videos (the all-videos pages' x-total-count), shown by the choreo landing. */
    val videosCount: Int get() = allVideoCount

    /** The number of all songs (the all-songs pages' x-total-count, MusicFilterRepository), shown by the music landing. */
    var musicCount: Int
        get() = allMusicCount
        set(value) { allMusicCount = value }

    var userAlreadyRated: Boolean by booleanPref("user_already_rated", false)

    var offlinePlaylistsSet: Set<String> by stringSetPref("playlists_available_offline_v2")

    var playlistToCheckIfFullyDownloaded: Set<String> by stringSetPref("playlist_check")

    /**
     * A PublishProcessor replays nothing, so a subscriber that joins late misses every id pushed
     * before it subscribed.
     */
    val playlistCreatedSubject = PublishProcessor.create<Long>()
    val playlistRemovedSubject = PublishProcessor.create<Long>()

    /**
     * Precondition: deviceId must be stored before the first subscription, because the callable
     * uses !! and a null makes the stream fail. publish().refCount() shares one upstream among the
     * current subscribers but does not replay, so a subscriber that joins late waits for the next
     * refresh.
     */
    val deviceIdFlow: Flowable<String> =
            Flowable.fromCallable<String> { deviceId!! }
                    .withRefreshedValues("device_id")
                    .publish()
                    .refCount()

    val whatsNewShownFlow: Flowable<Boolean> =
            Flowable.fromCallable { wasWhatsNewShown }
                    .withRefreshedValues("whats_new_shown_v8")
                    .publish()
                    .refCount()

    val advertiserIdSentFlow: Flowable<Boolean> =
            Flowable.fromCallable { wasAdvertiserIdSent }
                    .withRefreshedValues("was_advertiser_id_sent")
                    .publish()
                    .refCount()

    val playlistCheckFlow: Flowable<Set<String>> =
            Flowable.fromCallable { playlistToCheckIfFullyDownloaded }
                    .withRefreshedValues("playlist_check")
                    .publish()
                    .refCount()

    private val offlinePlaylistsFlow: Flowable<Set<String>> =
            Flowable.fromCallable { offlinePlaylistsSet }
                    .withRefreshedValues("playlists_available_offline_v2")
                    .publish()
                    .refCount()

    fun setOfflinePlaylist(id: Long, isOffline: Boolean) {
        // Copies into a fresh HashSet so the set from the getter is never changed in place; the
        // whole new set is written back in one assignment.
        val offlineSet: MutableSet<String> = HashSet(offlinePlaylistsSet)
        if (isOffline) {
            // Example: stored {"5","7"} with setOfflinePlaylist(9, true) gives {"5","7","9"}.
            // Adding an id that is already present changes nothing, but the set is still written
            // and the id still emitted.
            offlineSet.add(id.toString())
        } else {
            offlineSet.remove(id.toString())
        }
        offlinePlaylistsSet = offlineSet
        // Runs after the write, so a subscriber that reads offlinePlaylistsSet sees the new state.
        // Which processor receives the id depends on isOffline, and updatedPlaylist merges both.
        if (isOffline) playlistRemovedSubject.onNext(id) else playlistCreatedSubject.onNext(id)
    }

    /** Every playlist whose offline flag setOfflinePlaylist changed, in change order. */
    val updatedPlaylist: Observable<Long> =
            Flowable.merge(playlistCreatedSubject, playlistRemovedSubject).toObservable()

    /** Marks [id] as kept offline or not (the same as [setOfflinePlaylist]). */
    fun setPlaylistOffline(id: Long, isOffline: Boolean) = setOfflinePlaylist(id, isOffline)

    /** The ids of the playlists kept offline, as decimal strings. */
    @get:JvmName("offlinePlaylistIdsSet")
    val offlinePlaylistIds: Set<String> get() = offlinePlaylistsSet

    /**
     * Returns the same value as offlinePlaylistIds. That property's getter is renamed for the JVM
     * so it does not clash with this function's signature.
     */
    fun getOfflinePlaylistIds(): Set<String> = offlinePlaylistsSet

    /**
     * Replaces the whole set at once and, unlike setOfflinePlaylist, pushes nothing to either
     * processor.
     */
    fun setOfflinePlaylistIds(ids: Set<String>) {
        offlinePlaylistsSet = ids
    }

    /** Ids are stored as decimal strings. */
    fun isDownloaded(playlistId: Long): Boolean = offlinePlaylistsSet.contains(playlistId.toString())

    fun observeOfflinePlaylist(id: Long): Flowable<Boolean> {
        // The starting value is read when this method is called, not at subscription.
        // distinctUntilChanged drops repeats: if 9 is offline and playlist 5 changes, the
        // refreshed set still maps to true for 9 and nothing is emitted.
        return offlinePlaylistsFlow.map { offlinePlaylist: Set<String> -> offlinePlaylist.contains(id.toString()) }
                .startWithItem(offlinePlaylistsSet.contains(id.toString()))
                .distinctUntilChanged()
    }

    fun addMigratedUser(userId: String) {
        // Builds a new set rather than mutating the stored one; an id that is already present
        // leaves the contents unchanged.
        migratedUsers = hashSetOf(userId) + migratedUsers
    }
}
