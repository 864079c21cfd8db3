package app.testlist

import ralnetix.ChoreoChallengeVideosFragment

/**
 * The choreo challenge list while its view exists (set and cleared by the fragment): the gameplay
 * screen it starts reports its analytics events through the list's tracker, and the score screen opens the attempt's
 * look-back preview on the list's navigator.
 */
object SharedTestState {
    @JvmStatic
    var sharedState: ChoreoChallengeVideosFragment? = null
}
