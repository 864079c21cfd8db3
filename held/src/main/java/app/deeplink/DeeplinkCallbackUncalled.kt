/*
 * For kind 0, takes value as a song id, looks it up with zinMusicDao.store.findById and wraps the
 * lookup with ObservableExtensions.toObservable; any other kind yields null.
 */
package app.deeplink
import android.net.Uri
import app.audio.session.PlaySongOrInitAction
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import playermedia.PlayerMediaMapper
import app.either.ObservableExtensions
import com.meldetor.shared.api.model.ZinMusic
import java.util.UUID

// Cases of DeeplinkCallback that no caller selects, moved verbatim.
private fun DeeplinkCallback.uncalledCases10(p1: Any?): Any? = when (kind) {
                0 -> {
                    // value must be a Long here; any other type throws ClassCastException before
                    // the lookup runs.
                    val songId = value as Long
                    ObservableExtensions.toObservable(zinMusicDao.store.findById(songId))
                }
    else -> null
}
