package appcontext

import android.content.Context
import app.inject.Provider2
import com.qualarel.zumba.App
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Module of the app component that holds the application instance and hands out its context.
 * [kind] is the number the component builds it with.
 */
class AppContextModule(@JvmField val application: Factory<App>, @JvmField val kind: Int) : Provider2 {

    /** The application context, as CoreServiceProvider reads it from its context provider. */
    override fun get(): Any = provideContext(this)

    companion object {
        /** The application context of [app]; looked up on every call, never cached. */
        @JvmStatic
        fun provideContext(app: App): Context = Preconditions.checkNotNullFromProvides(app.applicationContext)

        /** The application context of the application the module holds. */
        @JvmStatic
        fun provideContext(module: AppContextModule): Context = provideContext(module.application.get())
    }
}
