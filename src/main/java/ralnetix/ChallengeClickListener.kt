package ralnetix

import android.view.View
import io.reactivex.rxjava3.core.Observer

/**
 * The clicks of a choreo challenge row: [kind] 0 is the play button (the row goes to its
 * videoClick observer), 1 the more button (to openVideoMenuClick). ChoreoChallengeVideosPresenter's
 * play and menu subjects take the row itself.
 */
class ChallengeClickListener(private val item: ChoreoRalneTixAdapterItem, private val kind: Int) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> (item.videoClick as Observer<Any>).onNext(item)
            1 -> (item.openVideoMenuClick as Observer<Any>).onNext(item)
            else -> throw IllegalArgumentException("ChallengeClickListener kind $kind")
        }
    }
}
