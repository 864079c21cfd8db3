/*
 * Routes feature-flag lookups to the provider in providers that supports the flag and has the
 * lowest priority number, and falls back to the flag's own default when none supports it;
 * isFeatureEnabled answers once, observeFeature gives a stream.
 */
package app.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList
import common.LogUtils

class FeatureFlagRouter(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val zumbaLogger: LogUtils,
) {
    lateinit var sharedPreferencesFlagProvider: SharedPreferencesFlagProvider

    /**
     * A CopyOnWriteArrayList, so providers can be added while lookups run; each filter works on a
     * snapshot and never throws for concurrent changes.
     */
    val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

    // Among the providers supporting the feature, the one with the lowest priority value wins.
    private fun chooseProvider(feature: FeatureFlag): FeatureFlagProvider? =
        providers.filter { it.supports(feature) }.minByOrNull { it.priority }

    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        // Example: if providers of priority 1 and 3 both support the flag, the priority 1 provider
        // answers.
        return chooseProvider(feature)?.isEnabled(feature)
            ?: feature.defaultValue
    }

    fun observeFeature(feature: FeatureFlag): Observable<Boolean> {
        return chooseProvider(feature)?.observe(feature)
            ?: Observable.just(feature.defaultValue)
    }

}
