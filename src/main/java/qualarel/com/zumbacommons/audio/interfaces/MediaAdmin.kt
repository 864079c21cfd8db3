/*
 * Contract that emits whether media playback is currently allowed.
 */
package qualarel.com.zumbacommons.audio.interfaces

import rx.Observable

interface MediaAdmin {
    fun canPlayMedia(): Observable<Boolean>
}
