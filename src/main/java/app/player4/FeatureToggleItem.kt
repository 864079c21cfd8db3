/*
 * A list row for one feature flag, holding its enabled-state stream and a dispatcher for toggle
 * changes. The adapter treats two rows as the same item when their features carry equal
 * FeatureFlag keys. It treats a row as unchanged only when all three fields are equal.
 */
package app.player4

import app.duration.UnknownDurationBase
import features.FeatureFlag
import app.featureflags.Feature
import io.reactivex.rxjava3.core.Observable
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import managers.adapter.AdapterItem

class FeatureToggleItem(
    val feature: Feature,
    val isFeatureEnabled: Observable<Boolean>,
    val onCheckChanged: LambdaDispatcher
) : UnknownDurationBase() {
    /**
     * Both features are cast to FeatureFlag, so a Feature of any other type throws
     * ClassCastException here.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        other is FeatureToggleItem && (feature as FeatureFlag).key == (other.feature as FeatureFlag).key

    override fun isContentSame(other: AdapterItem): Boolean =
        this == other

    /**
     * RxJava Observables compare by identity. A row rebuilt with a new Observable therefore counts
     * as changed content even for the same feature.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is FeatureToggleItem &&
                feature == other.feature &&
                isFeatureEnabled == other.isFeatureEnabled &&
                onCheckChanged == other.onCheckChanged

    /**
     * Hashes the same three fields that equals compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = feature.hashCode()
        result = 31 * result + isFeatureEnabled.hashCode()
        result = 31 * result + onCheckChanged.hashCode()
        return result
    }

    override fun toString(): String = "FeatureItem(feature=$feature, isFeatureEnabled=$isFeatureEnabled, onCheckChanged=$onCheckChanged)"
}
