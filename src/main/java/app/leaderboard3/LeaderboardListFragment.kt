/*
 * Shows the leaderboard attempts in a RecyclerView and connects each presenter stream to a view
 * sink through bindObservable. The binding is built by LeaderboardBinder from the inflated layout.
 * Attempts lists go to the adapter, and refresh and empty-state events go through dispatch
 * functions. The progress stream switches the progress frame's visibility.
 */
package app.leaderboard3

import app.adapters.AdapterFactory
import app.challenge.FunctionConsumer
import app.remote.CaseDispatchFunction
import app.dispatch3.AdapterDelegateFactory as ItemViewFactory
import app.common.createViewBinding
import app.main.NavigationState
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.visibility

class LeaderboardListFragment : BaseFragment2() {
    @Inject
    lateinit var presenter: LeaderboardPresenter

    @Inject
    lateinit var coordinator: NavigationState

    /**
     * The binding is resolved with LeaderboardBinder, so reading it throws if the inflated layout
     * lacks the progress or list id.
     */
    private val binding by createViewBinding(LeaderboardBinder)
    /**
     * The fragment creates one adapter from three item-view factories. That same instance is set
     * on the RecyclerView and given to attemptsStream, so every emitted list reaches the adapter
     * the list shows.
     */
    val adapter: ManagerListConsumer = AdapterFactory.create(ItemViewFactory(17),
        ItemViewFactory(18),
        ItemViewFactory(19))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_listview, container, /* attachToRoot = */ false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = binding.list
        recyclerView.getContext()
        val linearLayoutManager = MyLinearLayoutManager(recyclerView.getContext(), 1)
        recyclerView.setLayoutManager(linearLayoutManager)
        recyclerView.setAdapter(adapter)
        // The adapter itself is the consumer, so each List of AdapterItem the presenter emits is
        // handed straight to it.
        bindObservable(presenter.attemptsStream, adapter)
        bindObservable(presenter.refreshStream, FunctionConsumer(9, CaseDispatchFunction(this, 16)))
        // Empty-state errors are dispatched with the binding b rather than the fragment, so their
        // handler works on the views directly.
        bindObservable(presenter.emptyStateStream, FunctionConsumer(10, CaseDispatchFunction(b, 17)))
        val progressView: FrameLayout = b.progressBinding.baseProgress
        // With RxBinding's visibility consumer, true shows the progress frame and false hides it
        // (GONE by default).
        val lambdaVisibility = progressView.visibility()
        bindObservable(presenter.progressStream, lambdaVisibility)
    }

    override fun applyTopInsets(rootView: View) {
        // Nothing is applied on this screen.
    }
}
