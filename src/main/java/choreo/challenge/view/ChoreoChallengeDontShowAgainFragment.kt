/*
 * Shows the challenge's "don't show again" card. onViewCreated binds the inflated layout and uses
 * BaseFragment2's subscribeObservable to send each click on its label into the presenter's
 * bridgeEvents stream.
 */
package choreo.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bridge.BridgePresenter
import app.common.createViewBinding
import app.main2.BaseFragment2
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.ChoreoChallengeDontShowAgainCardBinding
import com.jakewharton.rxbinding4.view.clicks

class ChoreoChallengeDontShowAgainFragment : BaseFragment2() {
    /**
     * Must be assigned before the first click, because the click handler reads it and an
     * unassigned lateinit throws on access.
     */
    lateinit var presenter: BridgePresenter
    private val binding: ChoreoChallengeDontShowAgainCardBinding by createViewBinding(ChoreoChallengeDontShowAgainCardBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.choreo_challenge_dont_show_again_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            // Forward clicks on the "don't show again" label to the presenter
            subscribeObservable(choreChallengeCardDontShowAgain.clicks()) { presenter.bridgeEvents.onNext(it) }
        }
    }
}
