/*
 * Gathers the per-step lambdas of the image pipeline that PlaylistImageHandler builds, and picks
 * the step by kind. Kind 1 takes the cropped image Uri from a result. Kind 2 turns a base64 image
 * into an upload for the current playlist. Every other kind passes a ResultEvent to
 * handleActivityResult.
 */
package app.lambda

import android.net.Uri
import app.either.ObservableExtensions
import app.coroutine2.ActionWrapper
import app.events.ResultEvent

class PlaylistImageActions(val instance: PlaylistImageHandler, val kind: Int) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val it = p1 as ResultEvent
                instance.handleActivityResult(it)
                return Unit
            }
            1 -> {
                val it = p1 as ResultEvent
                // The !! throws NullPointerException for a result without an intent.
                val outputUri = it.intent!!.getParcelableExtra<Uri>(
                    "com.yalantis.ucrop.OutputUri"
                )
                if (outputUri == null) {
                    instance.errorSubject.onNext(Throwable("null intent"))
                }
                return ObservableExtensions.toOption(outputUri)
            }
            2 -> {
                val base64Image = p1 as String
                if (instance.playlistSubject.value == null) {
                    throw IllegalStateException(
                        "You must call registerPlaylist() method first"
                    )
                }
                // take(1) uploads with the playlist id held now, so later ids start no further
                // upload.
                return instance.playlistSubject.take(1).flatMap(
                    { playlistId -> instance.uploadImage(playlistId, base64Image) }, Int.MAX_VALUE
                )
            }
            else -> {
                val it = p1 as ResultEvent
                instance.handleActivityResult(it)
                return Unit
            }
        }
    }

}
