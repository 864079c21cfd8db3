/*
 * Serves as the base for Compose screens hosted in a fragment container: it injects dependencies
 * on attach, tracks in visibleState whether it is the container's top fragment, and renders the
 * subclass's renderContent inside a ComposeView. The back-stack listener is added in onAttach and
 * removed in onDetach.
 */
package app.ui.fragment

import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.android.support.AndroidSupportInjection
import app.main2.BaseNavigationActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * visible is true only while this fragment is the top of R.id.fragment_container; back-stack changes update
 * it through backStackListener.
 */
@Suppress("FunctionName")
abstract class BaseComposeFragment : Fragment(), HasAndroidInjector {

    @JvmField
    val visibleState = MutableStateFlow(false)
    /**
     * Same flow object as visibleState, not a read-only view, so it shares every value written to
     * visibleState.
     */
    @JvmField
    val visible = visibleState

    lateinit var injector: DispatchingAndroidInjector<Any>

    // Registered with the parent fragment manager while attached
    @JvmField
    val backStackListener = ActionHandler(this, 0)

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = injector

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injector is set before attachment continues.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        val fm = parentFragmentManager
        val stackTop = fm.findFragmentById(R.id.fragment_container)
        // Reference comparison with the container's current fragment; when the container is empty,
        // stackTop is null and visibleState becomes false.
        val isTop = this == stackTop
        visibleState.value = isTop
        fm.addOnBackStackChangedListener(backStackListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val cv = ComposeView(ctx).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
        return cv
    }

    final override fun onDetach() {
        super.onDetach()
        // Reset on detach so visible cannot stay true for a fragment that is no longer attached.
        visibleState.value = false
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    /**
     * Returns null and does nothing when the activity is not a BaseNavigationActivity.
     */
    fun dismissHost(): Unit? = (activity as? BaseNavigationActivity)?.let {
        // Leaves the screen through the host activity's back handling.
        it.handleBackPress()
        Unit
    }

    /**
     * Called from the ComposeView's setContent in onCreateView.
     */
    @Composable
    abstract fun renderContent()
}
