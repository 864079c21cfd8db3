/*
 * Gives dialog fragments a common base that never shows the mini player and runs injection when
 * the fragment is created. onViewCreated registers the view lifecycle owner with the delegate.
 * Streams bound through observeFlow therefore follow the view's lifecycle rather than the
 * fragment's.
 */
package app.main2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.functions.Consumer
import app.ui3.UiViewHelpers as UiHelpers
import lifecycle.LifecycleObserverDelegate
import lifecycle.LifecyclePlace
import io.reactivex.rxjava3.core.Observable

abstract class BaseFragment : DialogFragment(), BaseInterface {

    val lifecycleHelper = LifecycleObserverDelegate()

    final override val shouldShowMiniPlayer: Boolean
        get() = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleHelper.register(viewLifecycleOwner)
        super.onViewCreated(view, savedInstanceState)
    }

    fun <T : Any> Observable<T>.observeFlow(func: Consumer<T>) {
        lifecycleHelper.subscribe(this, LifecyclePlace.ON_CREATE, func)
    }
}
