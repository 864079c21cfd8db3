package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by createViewBinding(FooBinding::bind)`: binds the fragment's view on first read
 * and keeps the binding until the view is destroyed, so it is never read from a dead view.
 */
fun <T> Fragment.createViewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

class FragmentViewBindingDelegate<T>(
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        return bind(thisRef.requireView()).also { created ->
            binding = created
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
}
