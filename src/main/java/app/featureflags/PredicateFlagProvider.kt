/*
 * Catch-all provider that claims every flag and answers from a predicate at priority 3, so the
 * router picks it only when no provider with a smaller number supports the flag.
 */
package app.featureflags

import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import app.ui.lambda.SwitchLambda

class PredicateFlagProvider(
    private val featureEnabledPredicate: SwitchLambda
) : FeatureFlagProvider {

    override val priority: Int
        get() = 3

    override fun supports(feature: FeatureFlag) = true

    override fun observe(feature: Feature): Observable<Boolean> {
        // Emits a single value; later predicate changes are not pushed to observers.
        return Observable.just(isEnabled(feature))
    }

    override fun isEnabled(feature: Feature): Boolean {
        return featureEnabledPredicate.invoke(feature) as Boolean
    }

}
