/*
 * Answers feature flags from Firebase Remote Config and turns config changes into a signal that
 * makes observers re-read flags. The constructor installs defaults and the fetch interval, starts
 * a fetch-and-activate and registers a RemoteConfigUpdateListener. Both the first fetch and live
 * updates finish in onFetchComplete, which emits on flagUpdates only when activation reports new
 * values.
 */
package app.featureflags

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.remoteConfigSettings
import errorlogging.logError
import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.lambda.SwitchLambda
import common.LogUtils

class FirebaseFeatureFlagProvider(
    private val hasFeaturePredicate: SwitchLambda,
    defaultFlagValues: LinkedHashMap<String, Any>,
    val logger: LogUtils,
    private val minimumFetchIntervalSeconds: Long,
    remoteConfigProvider: RemoteConfigProvider
) : FeatureFlagSource {

    internal val remoteConfig = remoteConfigProvider.config.client

    /**
     * A PublishSubject replays nothing, which is why observe starts with its own Unit.
     */
    internal val flagUpdates = PublishSubject.create<Unit>()

    init {
        remoteConfig.setDefaultsAsync(defaultFlagValues)

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = minimumFetchIntervalSeconds
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> onFetchComplete(task) }

        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(this, remoteConfig))
    }

    override val priority: Int = 1

    override fun supports(feature: FeatureFlag): Boolean = hasFeaturePredicate.invoke(feature) as Boolean

    override fun observe(feature: Feature): Observable<Boolean> {
        val flag = feature as FeatureFlag
        // The leading Unit gives each subscriber the current value at once; distinctUntilChanged
        // drops signals that left this flag's value unchanged.
        return Observable.just<Any>(Unit).concatWith(flagUpdates).switchMap { Observable.fromCallable { isEnabled(flag) } }
            .distinctUntilChanged()
    }

    internal fun onFetchComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            logger.logError("FirebaseFeatureFlagProvider", "Remote Config update failed", task.exception)
        } else {
            // A true result means fetched values were activated; false means nothing new became
            // active, so no signal is sent.
            if (task.result) {
                flagUpdates.onNext(Unit)
            }
        }
    }

    override fun isEnabled(feature: Feature): Boolean {
        return remoteConfig.getBoolean((feature as FeatureFlag).key)
    }

}
