package app.main2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.functions.Consumer
import app.ui3.UiViewHelpers as UiHelpers
import app.choreo2.MultiHelper
import io.reactivex.rxjava3.core.Observable

abstract class BaseFragment : DialogFragment(), BaseInterface {

    val lifecycleHelper = MultiHelper(13)

    final override fun shouldShowMiniPlayer(): Boolean {
        return false
    }

    /**
     * Final, so every subclass gets injected and none can skip it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The helper observes the lifecycle before super runs, so it is attached before subclass
        // view setup.
        lifecycleHelper.observeLifecycle(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Subscriptions go through lifecycleHelper rather than straight to the Observable.
     */
    fun <T> Observable<T>.observeFlow(func: Consumer<T>) {
        lifecycleHelper.subscribeWith(this, func)
    }
}
