package app.injection

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * A screen that injects its own children: its component puts the injector for the screens it
 * hosts into [injector], and AndroidSupportInjection finds it through androidInjector().
 */
interface HasInjector : HasAndroidInjector {

    var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector
}
