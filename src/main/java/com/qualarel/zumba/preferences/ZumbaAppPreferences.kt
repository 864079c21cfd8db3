/*
 * Keeps app-wide settings in the preferences file named by PREFERENCES_NAME through property
 * delegates from Preferences, and exposes some of them as Rx streams. The device id, what's-new
 * flag, app versions and playlist check set are each passed through withRefreshedValues with their
 * key, then replayed and shared among subscribers. Offline playlist ids live in a string set, and
 * every change to it is written first and then announced on an enabled or disabled subject.
 * Playlist ids are stored as decimal strings, so Long ids are converted with toString before any
 * lookup.
 */
package com.qualarel.zumba.preferences

import android.content.Context
import android.provider.Settings
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.view.playlist.CheckQueue
import rx.Observable
import rx.subjects.PublishSubject

class ZumbaAppPreferences(private val context: Context) : Preferences(context, PREFERENCES_NAME), AppPreferences {
    override var deviceId: String? by stringPref(KEY_DEVICE_ID)
    override var playlistCreatedOnDevice: Boolean by booleanPref(KEY_FIRST_CREATION_PLAYLIST)
    /**
     * Held only in memory and starts as true for each instance; nothing here reads or writes
     * KEY_WHATS_NEW_SHOWN for it.
     */
    override var wasWhatsNewShown: Boolean = true
    override var soundEffectsUpdateDateMs: Long by longPref(KEY_SOUND_EFFECTS_UPDATE_DATE)
    override var minimumAppVersion: String? by stringPref(KEY_MINIMUM_APP_VERSION)
    override var currentAppVersion: String? by stringPref(KEY_CURRENT_APP_VERSION)
    override var migratedUsers: Set<String> by stringSetPref(KEY_MIGRATED_USERS)
    override var hasEncryptionOffMigrated: Boolean by booleanPref(KEY_MIGRATED_ENCRYPTION_OFF)
    override var allMusicCount: Int by intPref(KEY_ALLMUSIC_COUNT)
    override var allVideoCount: Int by intPref(KEY_ALLVIDEO_COUNT)

    /**
     * Private so that outside changes must go through addOrRemoveFromOfflinePlaylists, which also
     * emits the change events.
     */
    private var offlinePlaylistsSet: Set<String> by stringSetPref(KEY_PLAYLISTS_AVAILABLE_OFFLINE)
    override var playlistToCheckIfFullyDownloaded: Set<String> by stringSetPref(KEY_PLAYLIST_TO_CHECK)

    companion object {
        private val KEY_DEVICE_ID = "device_id"
        private val KEY_FIRST_CREATION_PLAYLIST = "first_creation_playlist"
        private val KEY_WHATS_NEW_SHOWN = "whats_new_shown_v3"
        private val KEY_SOUND_EFFECTS_UPDATE_DATE = "sounds_effects_update_date"
        private val KEY_MINIMUM_APP_VERSION = "minimum_app_version"
        private val KEY_CURRENT_APP_VERSION = "current_app_version"
        private val KEY_MIGRATED_USERS = "migrated_users"
        private val KEY_PLAYLISTS_AVAILABLE_OFFLINE = "playlists_available_offline_v2"
        private val KEY_PLAYLIST_TO_CHECK = "playlist_check"
        private val KEY_MIGRATED_ENCRYPTION_OFF = "migrated_encryption_off"
        private val KEY_ALLMUSIC_COUNT = "app_music_count"
        private val KEY_ALLVIDEO_COUNT = "app_video_count"

        private val PREFERENCES_NAME = "app_preferences"
    }

    /**
     * PublishSubject keeps no last value, so a subscriber sees only changes made after it
     * subscribes.
     */
    private val playlistOfflineDisabled: PublishSubject<Long> = PublishSubject.create();
    private val playlistOfflineEnabled: PublishSubject<Long> = PublishSubject.create();
    override val playlistOfflineEnabledObservable: Observable<Long>
        get() = this.playlistOfflineEnabled
    override val playlistOfflineDisabledObservable: Observable<Long>
        get() = this.playlistOfflineDisabled

    /**
     * replay(1).refCount() shares one upstream among concurrent subscribers and hands a late
     * subscriber the most recent value.
     */
    override val deviceIdObservable: Observable<String?> = withRefreshedValues(Observable.fromCallable(
            { deviceId }),
            KEY_DEVICE_ID).replay(1).refCount()

    /**
     * Runs only when the stored id is null or empty. A null ANDROID_ID is logged and still stored,
     * so a later call tries again.
     */
    override fun generateDeviceIdIfNeeded() {
        val id = deviceId;
        if (id.isNullOrEmpty()) {
            val android_id = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.ANDROID_ID);
            if (android_id == null) {
                LogHelper.logThrowableAndCrashlytics("appPreferences",
                        "Empty devices id generated",
                        Throwable("Empty devices id generated"))
            }
            deviceId = android_id
        }
    }

    override val wasWhatsNewShownObservable: Observable<Boolean> = withRefreshedValues(Observable.fromCallable<Boolean>({ this.wasWhatsNewShown }), KEY_WHATS_NEW_SHOWN).replay(1).refCount()
    override val currentAppVersionObservable: Observable<String?> = withRefreshedValues(Observable.fromCallable<String?>({ this.currentAppVersion }), KEY_CURRENT_APP_VERSION).replay(1).refCount()
    override val minimumAppVersionObservable: Observable<String?> = withRefreshedValues(Observable.fromCallable<String?>({ this.minimumAppVersion }), KEY_MINIMUM_APP_VERSION).replay(1).refCount()

    override fun isOfflinePlaylist(id: Long): Boolean {
        return offlinePlaylistsSet.contains(id.toString())
    }

    override fun getOfflinePlaylists(): Set<String> {
        return offlinePlaylistsSet
    }

    override fun getPlaylistOfflineChangedObservable(playlistId: Long): Observable<Boolean> {
        // The stream opens with the current membership and then follows change events for this id
        // only. Example: playlist 7 is offline, so a subscriber first gets true; enabling 7 again
        // emits true, which distinctUntilChanged drops; disabling it then emits false.
        return Observable.merge(playlistOfflineEnabled.filter({ it.toLong() == playlistId }).mapToTrue(),
                playlistOfflineDisabled.filter({ it.toLong() == playlistId }).mapToFalse())
                .startWith(offlinePlaylistsSet.contains(playlistId.toString()))
                .distinctUntilChanged()
    }

    override fun setUserMigrated(userId: String) {
        // Builds a new set rather than mutating the stored one, so the delegate setter runs and
        // persists it. An id that is already present collapses into the existing entry.
        migratedUsers = hashSetOf(userId) + migratedUsers
    }

    override val playlistToCheckIfFullyDownloadedObservable: Observable<Set<String>?> = withRefreshedValues(
            Observable.fromCallable({ playlistToCheckIfFullyDownloaded }),
            KEY_PLAYLIST_TO_CHECK)
            .replay(1)
            .refCount()

    override fun addPlaylistIdToCheckQueue(playlistId: Long) {
        // The new check set is derived from the offline playlist set, not from the current check
        // set, and it replaces the stored value.
        playlistToCheckIfFullyDownloaded = CheckQueue.Add(playlistId.toString())
                .apply(offlinePlaylistsSet)
    }

    override fun addOrRemoveFromOfflinePlaylists(playlistId: Long, add: Boolean) {
        // Copies into a mutable HashSet because the stored value is a read-only Set, and assigning
        // it back is what makes the delegate write.
        val set: MutableSet<String> = HashSet(offlinePlaylistsSet)
        if (add) {
            set.add(playlistId.toString())
        } else {
            set.remove(playlistId.toString())
        }
        offlinePlaylistsSet = set
        // Emits only after the write, so a listener that calls isOfflinePlaylist sees the new
        // state. It still emits when the id was already in, or already absent from, the set.
        if (add) {
            playlistOfflineEnabled.onNext(playlistId)
        } else {
            playlistOfflineDisabled.onNext(playlistId)
        }
    }

    override fun updatePlaylistInChecklist(updated: Set<String>) {
        // Replaces the whole stored set with the caller's set.
        playlistToCheckIfFullyDownloaded = updated
    }

    override fun removePlaylistFromChecklist(playlistId: Long) {
        // Removing an id that isn't present leaves the copy unchanged, but it is still written
        // back.
        val playlists = HashSet<String>(playlistToCheckIfFullyDownloaded)
        val playlistIdStr = playlistId.toString()
        if (playlists.contains(playlistIdStr)){
            playlists.remove(playlistIdStr)
        }
        playlistToCheckIfFullyDownloaded = playlists
    }
}
