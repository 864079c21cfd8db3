package app.featureflags

import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable

/**
 * One source of flag values; the router asks the supporting provider with the lowest [priority].
 */
interface FeatureFlagProvider {
    val priority: Int

    fun supports(feature: FeatureFlag): Boolean

    fun isEnabled(feature: Feature): Boolean

    fun observe(feature: Feature): Observable<Boolean>
}
