/*
 * Produces one startup value per id, returned as Any for callers to cast. Id 0 gives an observable
 * of connectivity changes limited to one value. Id 1 gives a deferred token-refresh Single. Id 2
 * marks the advertiser id as sent and returns Unit. Any other id returns a Boolean saying whether
 * seven days have passed since the last subscription verification.
 */
package app.main

import app.apprate.CaseDispatcher
import app.auth.RefreshTokenCallable
import app.rx.RxFunctionAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import interop.toV3Observable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

class SessionRefreshHandler(val streams: AppStartupStreams, val id: Int) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        return when (id) {
            0 -> {
                val connectionState = streams.networkStatusManager.hasInternetConnectionObservable().toV3Observable()
                // distinctUntilChanged drops repeated states. throttleWithTimeout emits a state
                // only after 5 seconds with no further change, and take(1) completes after the
                // first value passing the filter.
                val source = connectionState.distinctUntilChanged(Functions.identity())
                    .throttleWithTimeout(5L, TimeUnit.SECONDS, streams.computationScheduler)
                val chained = ObservableFilter(source, RxFunctionAdapter(CaseDispatcher(26), 28))
                chained.take(1)
            }

            1 -> {
                FirebaseCrashlytics.getInstance().log("Soft refresh token started")
                val tokenRefresher = streams.tokenRefresher
                // defer runs the callable on each subscription rather than now. The crash log
                // line, however, is written when invoke is called.
                Single.defer { RefreshTokenCallable(tokenRefresher, 0).call() as SingleSource<Any> }
            }

            2 -> {
                streams.appPreferences.wasAdvertiserIdSent = true
                Unit
            }

            else -> {
                val sevenDays = 7.days.inWholeMilliseconds
                val timeMillis = streams.computationScheduler.now(TimeUnit.MILLISECONDS)
                val userPreferences = streams.userPreferences
                val lastVerificationTime = userPreferences.lastSubscriptionVerificationTime
                // The check is inclusive: 7 days is 604,800,000 ms, so a gap of exactly that many
                // milliseconds yields true.
                timeMillis - lastVerificationTime >= sevenDays
            }
        }
    }
}
