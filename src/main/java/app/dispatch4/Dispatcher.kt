package app.dispatch4

import app.injection2.ActivityInjector3
import app.onboarding.PlaylistScreen
import dagger.android.AndroidInjector

/**
 * Fragment injector that InjectorFactory builds (its default kind, with the activity component it was
 * given). Kind 5: the what's-new screen's fragment (PlaylistScreen, WhatsNewActivity's component,
 * ActivityInjector3 variant 5), whose only injected member is BaseComposeFragment's injector.
 */
class Dispatcher(private val component: ActivityInjector3, private val kind: Int) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        when (kind) {
            5 -> (instance as PlaylistScreen).injector = component.androidInjector()
            else -> throw IllegalArgumentException("Dispatcher kind $kind")
        }
    }
}
