/*
 * Adapter row for one challenge and its score, together with the observers that receive the row's
 * video click and menu click.
 */
package ralnetix

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer

data class ChoreoRalneTixAdapterItem(val challengeWithScore: ChallengeWithScore,
                                           val videoClick: Observer<*>,
                                           val openVideoMenuClick: Observer<*>) : UnknownDurationBase() {

    /** The challenge and its score, under the name the row's holder (PlaylistAdapterViewHolder) reads. */
    val challengeProgress: ChallengeWithScore get() = challengeWithScore

    /**
     * Identity is the challenge id alone, so a changed score keeps the same row and is caught by
     * isContentSame.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is ChoreoRalneTixAdapterItem
                && item.challengeWithScore.challenge.id == challengeWithScore.challenge.id
    }

    override fun isContentSame(item: AdapterItem): Boolean {
        // Data-class equality compares the challenge and normalizedPoints, but not the click
        // observers. The cast throws a ClassCastException if the item is of another type, so this
        // relies on isSameItem having matched first.
        return challengeWithScore == (item as ChoreoRalneTixAdapterItem).challengeWithScore
    }
}
