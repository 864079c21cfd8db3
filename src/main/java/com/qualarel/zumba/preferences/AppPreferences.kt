/*
 * Declares the app-wide settings contract on top of PlaylistPreferences. It offers read/write
 * properties, some with an Observable of the same value, plus calls that keep sets of playlist ids
 * for offline and fully-downloaded checks.
 */
package com.qualarel.zumba.preferences

import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences

import rx.Observable

interface AppPreferences : PlaylistPreferences {

    var currentAppVersion: String?

    val currentAppVersionObservable: Observable<String?>

    var minimumAppVersion: String?

    val minimumAppVersionObservable: Observable<String?>

    var allMusicCount: Int

    var allVideoCount: Int

    var playlistCreatedOnDevice: Boolean

    var wasWhatsNewShown: Boolean

    val wasWhatsNewShownObservable: Observable<Boolean>

    fun generateDeviceIdIfNeeded()

    val deviceIdObservable: Observable<String?>

    var deviceId: String?

    fun getPlaylistOfflineChangedObservable(playlistId: Long): Observable<Boolean>

    fun addOrRemoveFromOfflinePlaylists(playlistId: Long, add: Boolean)

    fun updatePlaylistInChecklist(updated: Set<String>)

    fun addPlaylistIdToCheckQueue(playlistId: Long)

    val playlistToCheckIfFullyDownloadedObservable: Observable<Set<String>?>

    /**
     * Ids in this set are Strings, while the queue and removal calls take Long playlist ids.
     */
    var playlistToCheckIfFullyDownloaded: Set<String>

    fun removePlaylistFromChecklist(playlistId: Long)

    var migratedUsers: Set<String>

    var hasEncryptionOffMigrated: Boolean

    /**
     * Takes a single user id, while migratedUsers exposes the whole set.
     */
    fun setUserMigrated(userId: String)

    var soundEffectsUpdateDateMs: Long
}
