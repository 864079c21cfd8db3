package app.leaderboard3

import app.adapters.AdapterFactory
import app.challenge.FunctionConsumer
import app.remote.CaseDispatchFunction
import app.items.ItemViewFactory
import app.common.createViewBinding
import app.main.NavigationState
import app.main2.BaseFragment2
import app.managers.ManagerListConsumer
import com.qualarel.zumba.dagger.AppComponent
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

    private val binding by createViewBinding(LeaderboardBinder)
    val adapter: ManagerListConsumer = AdapterFactory.create(ItemViewFactory(17),
        ItemViewFactory(18),
        ItemViewFactory(19))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain progress and list. Otherwise LeaderboardBinder throws
        // the first time binding is read.
        return inflater.inflate(R.layout.fragment_listview, container, /* attachToRoot = */ false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading binding here, before super.onViewCreated, makes a missing view fail at once.
        val b = binding
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = binding.list
        recyclerView.getContext()
        val linearLayoutManager = MyLinearLayoutManager(1)
        recyclerView.setLayoutManager(linearLayoutManager)
        // adapter is a field, so the same instance outlives the view and is reused each time the
        // view is created again.
        recyclerView.setAdapter(adapter)
        bindStream(presenter.attemptsStream, adapter)
        bindStream(presenter.refreshStream, FunctionConsumer(CaseDispatchFunction(this, 16), 9))
        bindStream(presenter.emptyStateStream, FunctionConsumer(CaseDispatchFunction(b, 17), 10))
        val progressView: FrameLayout = b.progress.baseProgress
        val lambdaVisibility = progressView.visibility()
        // Progress visibility follows presenter.progressStream, which starts out as TRUE.
        bindStream(presenter.progressStream, lambdaVisibility)
    }

    override fun applyTopInsets(rootView: View) {
        // Nothing is applied on this screen.
    }

    companion object {
        val component = AppComponent(12)
    }
}
