/*
 * Adapts the handler's deeplink steps into one function object, so each can be passed where a
 * callback is expected. Kind 1 plays a song in a new session, kind 2 routes a Uri by its path, and
 * any other kind routes the link of a pending dynamic link. Each branch casts its input to the
 * type it needs and returns Unit.
 */
package app.deeplink

import android.net.Uri
import app.audio.session.PlaySongOrInitAction
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import playermedia.PlayerMediaMapper
import com.meldetor.shared.api.model.ZinMusic
import java.util.UUID

// One callback type for several deeplink steps; kind picks the step.
class DeeplinkCallback(
    val handler: DeeplinkHandler,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        with(handler) {
            when (kind) {
                1 -> {
                    val song = value as ZinMusic
                    val media = PlayerMediaMapper.toPlayerMedia(song.mediaId, listOf(song))
                    audioSession.handleSessionAction(
                        PlaySongOrInitAction(media, "deeplink_${UUID.randomUUID()}"),
                    )
                    return Unit
                }
                2 -> {
                    val data = value as Uri
                    // routePath ignores the host, so only the path segments pick the screen.
                    routePath(data)
                    return Unit
                }
                else -> {
                    // The result is null when no dynamic link came with the intent, and then
                    // nothing is routed.
                    val data = value as PendingDynamicLinkData?
                    val link = data?.link
                    if (link != null) {
                        routePath(link)
                    }
                    return Unit
                }
            }
        }
    }
}
