package app.search3

import app.analytics2.AnalyticsTracker
import app.coroutine2.RhythmsViewModel
import javax.inject.Provider
import usecases.GetAllRhythmsUseCase

/**
 * What the rhythm-selection store of the AI customize screen is built from: a fresh rhythms
 * picker store, the rhythm list use case and the analytics tracker, each taken from its provider
 * when the view model is created.
 */
class InnerStateManagerFactory(@JvmField val providers: Providers) {

    class Providers(
        @JvmField val rhythmsProvider: Provider<RhythmsViewModel>,
        @JvmField val rhythmsUseCaseProvider: Provider<GetAllRhythmsUseCase>,
        @JvmField val analyticsProvider: Provider<AnalyticsTracker>,
    )
}
