package app.ui.fragment

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui3.a_2
import app.main2.BaseNavigationActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.callback.m_2
import navigation.NavigationHost
import app.events2.c_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * visible is true only while this fragment is the top of R.id.container; back-stack changes update
 * it through backStackListener.
 */
@Suppress("FunctionName")
abstract class BaseComposeFragment : Fragment(), c_2 {

    @JvmField
    val visibleState = MutableStateFlow(false)
    @JvmField
    val visible = visibleState

    lateinit var injector: m_2

    // Registered with the parent fragment manager while attached
    @JvmField
    val backStackListener = ActionHandler(this, 0)

    final override fun c(): m_2 = injector

    final override fun onAttach(context: Context) {
        a_2.O(this)
        super.onAttach(context)
        val fm = parentFragmentManager
        val stackTop = fm.findFragmentById(R.id.container)
        // A fragment attached underneath another one starts out not visible.
        val isTop = this == stackTop
        visibleState.m(null, isTop)
        // Added here and removed in onDetach, so the parent manager holds the listener only while
        // attached.
        fm.addOnBackStackChangedListener(backStackListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val cv = ComposeView(ctx).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
        return cv
    }

    final override fun onDetach() {
        super.onDetach()
        // Reset before the listener goes, so a detached fragment never reports itself as visible.
        visibleState.m(null, false)
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    /**
     * Returns null and does nothing when the activity is not a NavigationHost.
     */
    fun dismissHost(): Unit? = (activity as? NavigationHost)?.let {
        (it as BaseNavigationActivity).handleBackPress()
        Unit
    }

    @Composable
    abstract fun renderContent()
}
