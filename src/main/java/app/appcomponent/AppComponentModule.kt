/*
 * Holds an optional Android Context and uses its PackageManager to look up application and package
 * metadata for any package name.
 */
package app.appcomponent

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import app.provider.ContextProvider

class AppComponentModule : ContextProvider {

    private var context: Context? = null

    constructor()

    // The flag is not used; only the context is kept.
    constructor(context: Context?, flag: Boolean) {
        this.context = context
    }

    internal constructor(context: Context) {
        this.context = context
    }

    /**
     * Returns the stored context as Any?, which is null after the no-argument constructor.
     */
    override fun provideContext(): Any? {
        return context
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun provideAppInfo(flags: Int, packageName: String): ApplicationInfo {
        // The context!! throws NullPointerException when no context was given, and an unknown
        // package name raises NameNotFoundException.
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun providesPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }
}
