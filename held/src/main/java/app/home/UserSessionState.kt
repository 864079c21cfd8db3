package app.home

import app.preferences.DefaultUserPreferences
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

    val refreshTrigger: Oi.e_2<*>

    init {
        val preferences = userPreferences as DefaultUserPreferences
        // The token flow is first mapped to a nullable string by kind 1.
        val replayed = interop.toV1Observable(preferences.accessTokenFlow, BackpressureStrategy.BUFFER)
            .k(PipelineFunction(kind = 1))
            .w(networkScheduler)
            .n(networkScheduler)
            .o(1)
        userState = Observable.unsafeCreate(Gk.m_2(replayed))

        // A second view of the same token flow, driven by the other scheduler.
        val published = preferences.accessTokenFlow
            .F(networkScheduler2)
            .observeOn(networkScheduler2)
            .w()
        refreshTrigger = Oi.e_2(published)
    }
}
