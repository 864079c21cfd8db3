/*
 * Contract that resolves a track's playable uri asynchronously, as a response or an error. Flags
 * ask for a remote uri or a fresh url.
 */
package qualarel.com.zumbacommons.audio.interfaces

import android.net.Uri
import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.rx.ResponseOrError
import rx.Observable

interface MediaUriProvider {
    fun getUriForAudioTrack(
        audioTrack: AudioTrack,
        requireRemoteUri: Boolean,
        requireFreshUrl: Boolean,
    ): Observable<ResponseOrError<Uri>>
}
