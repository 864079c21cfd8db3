package app.common

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Fragment whose members are injected when it attaches; lifecycleHelper is the injector its own
 * child fragments are injected with.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {

    lateinit var lifecycleHelper: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = lifecycleHelper

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
