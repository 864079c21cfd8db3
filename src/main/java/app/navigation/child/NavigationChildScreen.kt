package app.navigation.child

import android.content.Context
import androidx.fragment.app.Fragment
import app.injection.HasInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * A screen hosted by the navigation activity that injects the screens it hosts: the activity's
 * component gives it its own injector map when it attaches.
 */
open class NavigationChildScreen : Fragment(), HasInjector {

    override lateinit var injector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection runs before the superclass attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
