/*
 * Builds a runtime component from a stored Context and reports whether the current caller is an
 * instant app. provideInstantAppEnabler needs context to be set; otherwise it throws
 * IllegalStateException naming the Context class. It fills the component's fields in a fixed
 * order, because later factories read providers that were stored earlier. provideIsInstantApp
 * compares the Binder calling UID with this process's UID. For its own process it asks
 * InstantAppCheck. Otherwise, on Oreo and later, it resolves the caller's package name and asks
 * PackageManager. It returns false when no name is found or on earlier versions.
 */
package app.appcomponent

import android.content.Context
import android.os.Binder
import android.os.Process
import app.platform.PlatformVersions
import app.runtime.CombinedFactory
import app.runtime.NumberedFactory
import app.runtime.RuntimeComponent
import app.runtime.StaticFactory
import app.runtime.cache.CachedProvider
import app.runtime.factory.PairingFactory
import app.runtime.factory.WrappingFactory
import app.runtime.scheduling.SchedulingFactory
import app.runtime.task.TaskFactory
import app.runtime.task.TaskSetupFactory

// The members of AppComponentModule that nothing calls (the inlined transport runtime component and the instant-app
// check), moved verbatim.
private class AppComponentModuleUncalledMembers {
    private var context: Context? = null

    // Builds the runtime component and wires its providers from the context.
    fun provideInstantAppEnabler(): RuntimeComponent {
        val requireContext = context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = RuntimeComponent()
        component.staticProvider = CachedProvider.of(StaticFactory.INSTANCE)
        val contextFactory = WrappingFactory(requireContext, 3)
        component.contextFactory = contextFactory
        component.contextPairProvider = CachedProvider.of(PairingFactory(contextFactory, WrappingFactory(contextFactory, 0), 0))
        component.derivedFactory = WrappingFactory(contextFactory, 2)
        val cachedContextProvider = CachedProvider.of(WrappingFactory(contextFactory, 1))
        // The same derivedPairProvider object is passed into several parameter slots of the
        // scheduling, task and setup factories, so they all share one instance.
        val derivedPairProvider = CachedProvider.of(PairingFactory(component.derivedFactory, cachedContextProvider, 1))
        component.derivedPairProvider = derivedPairProvider
        val combinedFactory = CombinedFactory(contextFactory, derivedPairProvider, NumberedFactory(1), 1)
        val staticProvider = component.staticProvider
        val contextPairProvider = component.contextPairProvider
        // The scheduling, task and setup factories are built only after staticProvider,
        // contextPairProvider and derivedPairProvider are set, since each takes those providers as
        // arguments.
        val schedulingFactory = SchedulingFactory(staticProvider, contextPairProvider, combinedFactory, derivedPairProvider, derivedPairProvider)
        val taskFactory = TaskFactory(contextFactory, contextPairProvider, derivedPairProvider, combinedFactory, staticProvider, derivedPairProvider, derivedPairProvider)
        val taskSetupFactory = TaskSetupFactory(staticProvider, derivedPairProvider, combinedFactory, derivedPairProvider)
        component.resultProvider = CachedProvider.of(CombinedFactory(schedulingFactory, taskFactory, taskSetupFactory, 0))
        return component
    }

    fun provideIsInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        val appContext = context
        // Outside a Binder transaction, getCallingUid returns this process's UID, so local calls
        // also take this branch.
        if (callingUid == myUid) {
            return InstantAppCheck.isInstantApp(appContext)
        }
        if (PlatformVersions.isAtLeastOreo()) {
            // getNameForUid returns null for a UID with no package, and that case falls through to
            // false.
            val nameForUid = appContext!!.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return appContext.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }
}
