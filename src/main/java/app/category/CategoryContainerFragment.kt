/*
 * Hosts category screens in one container. When the view is created, it subscribes five presenter
 * streams. Four of them feed a CategoryNavigator whose kind picks the action: kinds 0 to 2 build
 * details or list fragments, and kind 3 shows an error snackbar. The remaining stream drives the
 * progress view's visibility. presenter must be set before onViewCreated runs.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.challenge.FunctionConsumer
import app.main2.BaseFragment2
import app.common.createViewBinding
import app.presenter.ArtifactHolder
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentCategoryContainerBinding
import com.jakewharton.rxbinding4.view.visibility

class CategoryContainerFragment : BaseFragment2() {
    lateinit var presenter: ArtifactHolder
    private val binding: FragmentCategoryContainerBinding by createViewBinding(ViewBinderFunction.BINDER)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_container, container, false)
    }

    override fun applyTopInsets(view: View) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lazily created binding is read before super.onViewCreated, so onCreateView must
        // already have inflated the progress view.
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        val category = CategoryNavigator(this, 0)
        subscribeObservable(presenter.primary, FunctionConsumer(0, category))
        val categoryNavigator2 = CategoryNavigator(this, 1)
        subscribeObservable(presenter.secondary, FunctionConsumer(1, categoryNavigator2))
        val categoryError = CategoryNavigator(this, 2)
        subscribeObservable(presenter.tertiary, FunctionConsumer(2, categoryError))
        val baseProgress = binding.included.baseProgress
        // RxBinding's visibility consumer toggles the progress view from the quaternary Boolean
        // stream.
        subscribeObservable(presenter.quaternary, baseProgress.visibility())
        val ctaErrorHandler = CategoryNavigator(this, 3)
        subscribeObservable(presenter.quinary, FunctionConsumer(3, ctaErrorHandler))
    }

    fun showFragment(fragment: Fragment) {
        // The transaction is skipped once state is saved, because commit would throw
        // IllegalStateException then. The new fragment is added over any existing one, without a
        // back-stack entry.
        if (!childFragmentManager.isStateSaved) {
            val fragmentManager = childFragmentManager
            val backStateName = fragmentManager.beginTransaction()
            backStateName.add(R.id.fragmentContainer, fragment, null)
            backStateName.commit()
        }
    }

    companion object
}
