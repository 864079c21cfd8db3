/*
 * Leaderboard screen that connects an injected presenter to a list and to navigation. Data flows
 * from the presenter's items stream into an adapter built from the two row delegates plus one
 * more. Clicks on the play button flow back to the presenter. The presenter's event streams (start
 * gameplay, choreo intro, open challenge, errors, visibility flags) are each routed to a small
 * callback object in onViewCreated. The choreo intro result then returns through onActivityResult
 * to presenter.choreoCompleted.
 */
package obnoRix.leaderboard

import app.adapters.AdapterFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.createViewBinding
import app.image.ImageLoader
import app.main.NavigationState
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import app.dispatch3.AdapterDelegateFactory
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import app.challenge.FunctionConsumer
import databinding.FragmentAfterGameplayLeaderboardBinding
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

public class ObnoRixLeaderboardFragment : BaseFragment2() {

    /**
     * Resolved through the shared binder, so the view this fragment creates must contain every
     * child that the binder looks up, or access throws.
     */
    private val binding: FragmentAfterGameplayLeaderboardBinding by createViewBinding(ObnoRixLeaderboardBinder.binder)

    @Inject
    public lateinit var imageLoader: ImageLoader

    @Inject
    public lateinit var presenter: ChallengeViewModel

    @Inject
    public lateinit var navigationController: NavigationState

    /**
     * Created with the fragment, before injection; the delegates keep only a reference to this
     * fragment and read imageLoader later, when a view holder is made.
     */
    private val adapter: ManagerListConsumer = AdapterFactory.create(
        LeaderboardViewHolderFactory(this, 0),
        LeaderboardViewHolderFactory(this, 1),
        AdapterDelegateFactory(16),
    )

    /**
     * Only request 1, started by LeaderboardCallbacks variant 1, is handled here; other codes go
     * to super, and a non-OK result for request 1 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            presenter.choreoCompleted.onNext(Unit)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = layoutInflater.inflate(R.layout.obno_rix_leaderboard, parent, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.context
        recyclerView.layoutManager = MyLinearLayoutManager(recyclerView.context, 1)
        recyclerView.adapter = adapter
        val clicks = viewBinding.noRecentAttempts.itemNoRecentAttemptsPlay.clicks()
        val observer = presenter.playClickObserver
        // Play clicks in the empty-state view are forwarded to the presenter's observer, with the
        // subscription owned by lifecycleDelegate.
        lifecycleDelegate.subscribeWith(clicks) { observer.onNext(it) }
        subscribeObservable(presenter.items, adapter)
        // Each callback's variant must match its stream's payload: DetailedChallenge for 0 and 1,
        // a String id for 2.
        subscribeObservable(presenter.startGameplay, FunctionConsumer(19, LeaderboardCallbacks(this, 0)))
        subscribeObservable(presenter.startChoreoIntro, FunctionConsumer(20, LeaderboardCallbacks(this, 1)))
        subscribeObservable(presenter.openChallenge, FunctionConsumer(21, LeaderboardCallbacks(this, 2)))
        // Errors show as a snackbar on the root, and the Boolean stream toggles the
        // no-recent-attempts view.
        subscribeObservable(presenter.errors, FunctionConsumer(22, LoadingStateHandler(viewBinding, 0)))
        subscribeObservable(presenter.noRecentAttemptsVisible, FunctionConsumer(23, LoadingStateHandler(viewBinding, 1)))
        // Progress visibility is bound directly through the rxbinding visibility consumer, with no
        // wrapper.
        subscribeObservable(presenter.progressVisible, viewBinding.progress.baseProgress.visibility())
    }

    fun onSetupView(view: View) {
    }

    public companion object
}
