package app.home

import app.preferences.UserPreferences2 as DefaultUserPreferences
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Scheduler
import rx.Observable

class UserSessionState(
    val userPreferences: UserPreferences,
    val networkScheduler: rx.Scheduler,
    val networkScheduler2: Scheduler
) {
    val userState: Observable<*>

    val refreshTrigger: io.reactivex.rxjava3.core.Flowable<*>

    init {
        val preferences = userPreferences as DefaultUserPreferences
        // The token flow is first mapped to a nullable string by kind 1.
        val replayed = interop.toV1Observable(preferences.accessTokenFlow.toObservable(), BackpressureStrategy.BUFFER)
            .map(PipelineFunction(kind = 1))
            .subscribeOn(networkScheduler)
            .observeOn(networkScheduler)
            .replay(1)
        userState = replayed.refCount()

        // A second view of the same token flow, driven by the other scheduler; replayed, as a stream
        // subscribed while another holds it (the sound effect catalogue) must still get the token.
        val published = preferences.accessTokenFlow
            .subscribeOn(networkScheduler2)
            .observeOn(networkScheduler2)
            .replay(1)
        refreshTrigger = published.refCount()
    }
}
