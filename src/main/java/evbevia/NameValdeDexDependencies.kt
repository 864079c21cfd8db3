package evbevia

import app.analytics2.AnalyticsTracker
import app.search2.CreatePlaylistInteractor
import app.search2.PlaylistCreateRateLimitUseCase
import app.search2.ValdeDexFeedbackHandler
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app-wide dependencies of the naming step's view model; the route values (theme and
 * duration) are supplied per screen by [NamePlaylistViewModelFactory].
 */
class NameValdeDexDependencies @Inject constructor(
    val createValdeDexUseCaseProvider: Provider<CreatePlaylistInteractor>,
    val pendingValdeDexProgressUseCaseProvider: Provider<ValdeDexFeedbackHandler>,
    val isCloseToAiRateLimitUseCaseProvider: Provider<PlaylistCreateRateLimitUseCase>,
    val analyticsProvider: Provider<AnalyticsTracker>,
)
