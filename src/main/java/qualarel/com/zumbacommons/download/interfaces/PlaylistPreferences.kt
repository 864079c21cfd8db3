/*
 * Offline-playlist preferences: a check per id, the stored ids as strings, and Observables of ids
 * that are enabled or disabled.
 */
package qualarel.com.zumbacommons.download.interfaces

import rx.Observable

interface PlaylistPreferences {
    fun isOfflinePlaylist(id: Long): Boolean
    fun getOfflinePlaylists(): Set<String>
    val playlistOfflineEnabledObservable: Observable<Long>
    val playlistOfflineDisabledObservable: Observable<Long>
}
