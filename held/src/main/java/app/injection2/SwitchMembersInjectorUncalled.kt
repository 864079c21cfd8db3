/*
 * Implements Dagger's AndroidInjector with three injection routes chosen by mix, which is fixed at
 * construction. With mix 0, a g8.d_2 gets four fields from the activity subcomponent and
 * app-component providers. With mix 1 or any other value, only the android injector is set, on a
 * c9.c_2 or a c9.e_2, and the app context is requested. An instance that does not match the route
 * throws ClassCastException.
 */
package app.injection2

import appcontext.AppContextModule
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.core.Scheduler

// Referenced by no file; moved here whole, verbatim.
class SwitchMembersInjector : AndroidInjector<Any> {

    val mix: Int

    val appComponent: AppMembersInjector

    val delegate: ActivitySubcomponent

    constructor(
        appComponent: AppMembersInjector,
        delegate: ActivitySubcomponent,
        mix: Int,
    ) {
        this.mix = mix
        this.appComponent = appComponent
        this.delegate = delegate
    }

    override fun inject(o: Any) {
        // Any mix other than 0 or 1 takes the else route, so an out-of-range value still injects a
        // c9.e_2.
        when (mix) {
            0 -> {
                o as g8.d_2
                o.a_3 = delegate.androidInjector()
                o.c =
                    com.google.crypto.tink.internal.u_2(
                        appComponent.uiSchedulerProvider.get() as Scheduler,
                        appComponent.playlistDaoProvider.get() as R6.f0_2,
                    )
                // uiSchedulerProvider and playlistDaoProvider are each read again here, once for
                // each object built.
                o.d =
                    A6.k_2(
                        appComponent.trackDaoProvider.get() as R6.c0_2,
                        appComponent.playlistDaoProvider.get() as R6.f0_2,
                        appComponent.routerProvider.get() as o7.c_2,
                        k9.f_2(),
                        appComponent.uiSchedulerProvider.get() as Scheduler,
                    )
                o.e = appComponent.eventLoggerProvider.get() as t6.c_2
            }
            1 -> {
                o as c9.c_2
                o.b = delegate.androidInjector()
                AppContextModule.provideContext(appComponent.appContextModule)
            }
            else -> {
                o as c9.e_2
                o.b = delegate.androidInjector()
                AppContextModule.provideContext(appComponent.appContextModule)
            }
        }
    }
}
