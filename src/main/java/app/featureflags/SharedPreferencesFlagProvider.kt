/*
 * Reads flag values from the private "debug_features" preferences file, using each flag's default
 * when no value is stored. It claims every flag at priority 2. observe emits the current value,
 * then re-reads whenever flagUpdates carries that same feature.
 */
package app.featureflags

import android.content.Context
import android.content.SharedPreferences
import com.qualarel.zumba.App
import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SharedPreferencesFlagProvider(private val context: App) : FeatureFlagProvider {

    private val flagUpdates = PublishSubject.create<Feature>()

    /**
     * Lazy, so the preferences file is opened only on first read.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("debug_features", Context.MODE_PRIVATE)
    }

    override val priority: Int = 2

    override fun supports(feature: FeatureFlag) = true

    override fun isEnabled(feature: Feature): Boolean {
        val flag = feature as FeatureFlag
        return preferences.getBoolean(flag.key, flag.defaultValue)
    }

    /**
     * distinctUntilChanged suppresses re-reads that return the same value.
     */
    override fun observe(feature: Feature): Observable<Boolean> = Observable.just<Any>(Unit).concatWith(
        flagUpdates.filter { it == feature },
    ).switchMap { Observable.fromCallable { isEnabled(feature) } }.distinctUntilChanged()
}
