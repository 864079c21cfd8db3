package bottomsheet

import android.os.Bundle
import android.view.View
import app.ui3.UiViewHelpers as UiHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.LifecycleObserverDelegate
import lifecycle.LifecyclePlace

/**
 * Bottom sheet whose fields are injected on creation. Streams passed to observe are delivered to
 * their consumer until the sheet's view is destroyed.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    val lifecycleHelper = LifecycleObserverDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleHelper.register(viewLifecycleOwner)
        super.onViewCreated(view, savedInstanceState)
    }

    fun <T : Any> observe(source: Observable<out T>, consumer: Consumer<in T>) {
        @Suppress("UNCHECKED_CAST")
        lifecycleHelper.subscribe(source as Observable<T>, LifecyclePlace.ON_CREATE, Consumer<T> { consumer.accept(it) })
    }
}
