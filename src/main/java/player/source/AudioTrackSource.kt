package player.source

import android.net.Uri
import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.player.audio.model.AudioTrack
import app.media2.ItemEvent
import app.home.AssetsFetchAction
import com.qualarel.zumba.dao.MusicUriDaos as MusicUriRepositoryFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.download.DownloadStorage
import java.io.IOException
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable

/**
 * Only LocalMusic items bypass the download storage and the uri cache.
 */
class AudioTrackSource(
    val musicUriDaos: MusicUriRepositoryFactory,
    val filesManager: DownloadStorage
) {

    fun resolveStream(
        audioTrack: AudioTrack,
        skipCache: Boolean,
        invalidateMetadataCache: Boolean
    ): Observable<*> {
        val mediaItem = audioTrack.mediaItem
        // Local songs play straight from their stored uri.
        if (mediaItem is LocalMusic) {
            val uri = mediaItem.uri
            return if (uri != null) {
                ScalarSynchronousObservable.create(ItemEvent.success(Uri.parse(uri)))
            } else {
                // A missing local uri comes back as an error item rather than a thrown exception.
                ScalarSynchronousObservable.create(ItemEvent(null, IOException("LocalSong uri null $audioTrack")))
            }
        }

        // A downloaded copy is used unless the caller skips the cache.
        val localUri = filesManager.getMusicUri(mediaItem.mediaId)
        // With skipCache set, an existing downloaded copy is ignored and the uri is fetched again.
        return if (localUri != null && !skipCache) {
            ScalarSynchronousObservable.create(ItemEvent(localUri, null))
        } else {
            // Throws NumberFormatException when the media id is not numeric.
            val musicId = mediaItem.mediaId.toLong()
            // The per-song uri request, made again when invalidateMetadataCache is set; each answer
            // becomes an ItemEvent like the branches above.
            musicUriDaos.getMusicUriObservable(musicId, invalidateMetadataCache)
                .map { ItemEvent(if (it.isData) it.data() else null, if (it.isError) it.error() else null) }
                .doOnSubscribe { AssetsFetchAction(musicId).call() }
                .doOnNext { FirebaseCrashlytics.getInstance().log("Assets fetch finished for musicId:$musicId") }
        }
    }
}
