/*
 * Implements Dagger's AndroidInjector, and mix, set once at construction, picks one of three
 * instance types to fill. With mix 0 the instance gets the activity's android injector, a D7.c_2
 * built from four app-component values, and a download repository. With mix 1 it gets three
 * provider values, and with any other mix only the android injector. An instance that does not
 * match the route fails its cast with ClassCastException.
 */
package app.injection2

import appcontext.AppContextModule
import dagger.android.AndroidInjector

// Referenced by no file; moved here whole, verbatim.
class ScreenMembersInjector : AndroidInjector<Any> {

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

    override fun inject(instance: Any) {
        when (mix) {
            0 -> {
                val screenManager = instance as m7.e_2
                screenManager.a_3 = delegate.androidInjector()
                screenManager.b =
                    D7.c_2(
                        appComponent.getCurrentUserImgUseCaseProvider.get() as Zh.d_2,
                        Ze.C_2(appComponent.schedersFactoryProvider.get() as B6.b_2),
                        appComponent.userProvider,
                        P6.k_2.a(),
                    )
                screenManager.c =
                    appComponent.downloadRepositoryProvider.get() as m7.h_2
            }
            1 -> {
                instance as R8.h_2
                instance.b = appComponent.playbackControllerProvider.get() as D7.l
                instance.c = delegate.savedStateViewModelFactoryProvider.get() as s7.a_2
                instance.d = appComponent.eventLoggerProvider.get() as t6.c_2
            }
            else -> {
                instance as c9.j_2
                instance.b = delegate.androidInjector()
                // The context is requested from the app context module, but the result is not
                // kept.
                AppContextModule.provideContext(appComponent.appContextModule)
            }
        }
    }
}
