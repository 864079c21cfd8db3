package app.rewindfeature

import app.cache2.RewindPrefs
import app.either.Success
import app.feed.FeedUseCase
import app.store.AiFeedbackAction
import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import kotlinx.coroutines.flow.first

/**
 * Decides at start-up whether the rewind dialog is offered: the rewind feature must be on, the
 * dialog not shown yet, and this device must have a rewind to show.
 */
class RewindStateProvider(
    private val rewindPrefs: RewindPrefs,
    private val featureFlagRouter: FeatureFlagRouter,
    private val feedUseCase: FeedUseCase,
) : AiFeedbackAction<Unit, Boolean> {

    override suspend fun execute(param: Unit): Boolean {
        if (!featureFlagRouter.isFeatureEnabled(FeatureFlag.SHOW_REWIND)) return false
        if (rewindPrefs.rewindShown.data.first()) return false
        return feedUseCase(param) is Success<*>
    }
}
