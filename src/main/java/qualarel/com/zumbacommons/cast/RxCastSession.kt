/*
 * Turns the cast player's session availability callbacks into an Observable of true/false. Each
 * subscription installs its own listener in place of any earlier one, and cancelling clears it.
 * LATEST backpressure keeps only the newest state for slow consumers.
 */
package qualarel.com.zumbacommons.cast

import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer
import rx.Emitter
import rx.Observable

class RxCastSession(private val castPlayer: CustomCastPlayer){

    val isCastSessionAvailable: Observable<Boolean> = Observable.create<Boolean>({ emitter ->
        castPlayer.setSessionAvailabilityListener(object : CustomCastPlayer.SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                emitter.onNext(true)
            }

            override fun onCastSessionUnavailable() {
                emitter.onNext(false)
            }
        })
        emitter.setCancellation { castPlayer.setSessionAvailabilityListener(null) }
    }, Emitter.BackpressureMode.LATEST)

}
