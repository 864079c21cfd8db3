package player.source

import Gk.c0_2
import android.net.Uri
import caching.GmsUtils
import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.player.audio.model.AudioTrack
import app.media2.ItemEvent
import mappers.Mapper
import app.home.AssetsFetchAction
import music.CallbackAdapter
import app.home.MusicDetailsRequest
import music.MusicUriRepositoryFactory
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
        val localUri = filesManager.getMusicUri(mediaItem.getMediaId())
        // With skipCache set, an existing downloaded copy is ignored and the uri is fetched again.
        return if (localUri != null && !skipCache) {
            ScalarSynchronousObservable.create(ItemEvent(localUri, null))
        } else {
            // Throws NumberFormatException when the media id is not numeric.
            val musicId = mediaItem.mediaId.toLong()
            val cache: GmsUtils = musicUriDaos.uriCache
            if (invalidateMetadataCache) {
                // Removal runs before the lookup below, so the invalidation applies to this same
                // call.
                cache.store.remove(musicId)
            }
            val request = cache.get(musicId) as MusicDetailsRequest
            request.stream
                .j(c0_2(AssetsFetchAction(musicId), 0))
                .f(CallbackAdapter(Mapper(1, musicId), 10))
        }
    }
}
