package app.preferences

import com.qualarel.zumba.preferences.Preferences
import app.rx.filterSome
import arrow.core.Option
import arrow.core.toOption
import io.reactivex.rxjava3.core.Flowable

/**
 * Function objects used by [Preferences] to follow a single key.
 * Modes 0 and 2 merge an initial value and the later changes of the key with the refreshed values
 * (optional and non-optional values), modes 3 and 1 read the refreshed value of the key.
 */
class PreferenceValueLoader(
        private val preferences: Preferences,
        private val key: String,
        private val mode: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (mode) {
            0 -> {
                // Mode 0 handles optional values: the argument is the initial Option, and key
                // changes are wrapped as Option too, so a cleared value comes through as None.
                val initValue = o as Option<Any>
                val refreshedValue = PreferenceValueLoader(preferences, key, 3)
                val refreshes = preferences.clearProcessor.map { refreshedValue(it) }
                val changes = preferences.refreshProcessor
                        .filter { (changedKey, _) -> changedKey == key }
                        .map { (_, value) -> value.toOption() }
                return Flowable.merge(changes.startWithItem(initValue), refreshes)
            }
            1 -> {
                o as Unit
                // Throws a NullPointerException when the key has no refreshed value; mode 3
                // returns None in that case instead.
                return preferences.defaultValues[key]!!
            }
            2 -> {
                val refreshedValue = PreferenceValueLoader(preferences, key, 1)
                val refreshes = preferences.clearProcessor.map { refreshedValue(it) }
                // Changes that carry no value are dropped, so this non-optional stream never emits
                // null.
                val changes = preferences.refreshProcessor
                        .filter { (changedKey, _) -> changedKey == key }
                        .map { (_, value) -> value.toOption() }
                        .filterSome()
                        // Unchecked cast to the value type of the preference
                        .map { value -> value as Any }
                return Flowable.merge(changes.startWithItem(o as Any), refreshes)
            }
            else -> {
                o as Unit
                return preferences.defaultValues[key].toOption()
            }
        }
    }
}
