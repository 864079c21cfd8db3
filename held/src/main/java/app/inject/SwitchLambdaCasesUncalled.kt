/*
 * Four cases of SwitchLambda's dispatch on kind, each reading the lambda's captured and extra
 * values. Kind 3 runs a one-time dispose guarded by an AtomicBoolean. Kind 24 passes the
 * provider's item indices, -1 and an OffsetTarget to firstOrDefault. Kind 25 stores a string in
 * user preferences and then signals completion. Kind 27 rebuilds a playlist with new BPM values
 * for its local songs. Any other kind returns null.
 */
package app.inject

import app.actions.CompletionCallback
import io.reactivex.rxjava3.core.Observable
import app.geometry.OffsetTarget
import app.injection2.TaggedHolder
import app.player2.ItemsProvider
import com.qualarel.zumba.preferences.UserPreferences
import app.repository.Preferences2
import qualarel.com.zumbacommons.extensions.CollectionsExtensionKt
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.audio.model.Playlist
import java.util.concurrent.atomic.AtomicBoolean

// Cases of SwitchLambda.invoke that no caller selects (kind 3: TaskCallableUncalled, 24/25: App.kt builds
// app.ui.lambda.SwitchLambda, 27: PlaylistHandlerUncalled), moved verbatim.
private fun SwitchLambda.uncalledCasesB(p1: Any?): Any? = when (kind) {
        3 -> {
            val b = captured as AtomicBoolean
            val observable = extra as Observable<*>
            // compareAndSet lets only the first call flip the flag from false to true, so
            // onDispose runs at most once however often this case runs with the same
            // AtomicBoolean.
            if (b.compareAndSet(false, true)) {
                observable.onDispose()
            }
            Unit
        }
        24 -> {
            val enabled = p1 as Boolean?
            val provider = captured as ItemsProvider
            CollectionsExtensionKt
                .firstOrDefault(
                    (provider.invoke() as Collection<*>).indices, -1,
                    OffsetTarget(extra as TaggedHolder, enabled, provider, 4)
                ) as Int?
        }
        25 -> {
            ((captured as Preferences2).userPreferences as UserPreferences).update(p1 as String?)
            (extra as CompletionCallback).onComplete()
            Unit
        }
        // Songs that are not Android local songs pass through unchanged. A null songs list becomes
        // an empty list in the rebuilt playlist.
        27 -> {
            val globalBPMToUpdate = p1 as Map<String?, Float?>
            (extra as Playlist)
                .songs
                ?.map { playlistItem ->
                    playlistItem.run {
                        if (isAndroidLocalSong()) {
                            val localMusic = musicItem as LocalMusic
                            val mediaId = localMusic.mediaId
                            val hashedIdentity = localMusic.hashedIdentity
                            // The mediaId key is tried first, then the hashed identity, then 0f.
                            // For example, a map holding only the hashed identity yields that
                            // entry's BPM, while a song found under neither key (or mapped to
                            // null) gets 0f.
                            val updatedBPM = globalBPMToUpdate[mediaId] ?: globalBPMToUpdate[hashedIdentity] ?: 0f
                            withUpdatedMusicItem(localMusic.withUpdatedBpm(updatedBPM))
                        } else playlistItem
                    }
                }
                .run { (extra as Playlist).withUpdatedSongs(this ?: emptyList()) }
        }
    else -> null
}
