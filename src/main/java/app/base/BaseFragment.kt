package app.base

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Fragment that injects its members when its view is set up; a subclass calls [injectFragment]
 * before it reads any injected field.
 */
abstract class BaseFragment : Fragment() {

    fun injectFragment() {
        AndroidSupportInjection.inject(this)
    }
}
