/*
 * Contract that resolves a sound effect id to a uri string asynchronously.
 */
package qualarel.com.zumbacommons.audio.interfaces

import rx.Observable

interface SoundEffectUriProvider {
    fun soundEffectUri(effectId: String): Observable<String>
}
