/*
 * Contract that emits the device's offline state as an Observable.
 */
package qualarel.com.zumbacommons.audio.interfaces

import rx.Observable

interface NetworkStatus {
    fun isOfflineObservable(): Observable<Boolean>
}
