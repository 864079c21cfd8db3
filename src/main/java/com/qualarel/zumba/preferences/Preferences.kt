package com.qualarel.zumba.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import arrow.core.Option
import arrow.core.toOption
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlin.reflect.KProperty

import rx.Observable
import rx.subjects.PublishSubject

/**
 * encrypted marks a store that holds secrets (the newer user_preferences_v2). It is kept for the
 * encrypted SharedPreferences, which need androidx.security:security-crypto; until that library
 * is in the build, every store is a plain private file.
 */
abstract class Preferences(context: Context, prefName: String, val encrypted: Boolean = false) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    internal val defaultValues = LinkedHashMap<String, Any?>()
    /**
     * One editor is shared by every setter, and each setValue applies it right away.
     */
    protected val editor: SharedPreferences.Editor = prefs.edit()
    /**
     * PublishSubject only emits to current subscribers, so withRefreshedValues must start with the
     * value read at subscribe time.
     */
    @SuppressLint("RxLeakedSubject")
    internal val refreshSubject = PublishSubject.create<Pair<String, Any?>>()
    @SuppressLint("RxLeakedSubject")
    internal val clearSubject = PublishSubject.create<Unit>()
    /**
     * The same changes and clears for the newer layer's Flowable streams.
     */
    internal val refreshProcessor = PublishProcessor.create<Pair<String, Any?>>()
    internal val clearProcessor = PublishProcessor.create<Unit>()

    /**
     * The backing file, for reading every stored key.
     */
    val preferences: SharedPreferences get() = prefs

    /**
     * A new editor on the backing file; the caller commits or applies it.
     */
    fun edit(): SharedPreferences.Editor = prefs.edit()

    /**
     * Tells the clear observers of both layers that the values were removed through edit().
     */
    val clearEvents: rx.Observer<Unit> = object : rx.Observer<Unit> {
        override fun onNext(t: Unit) {
            clearSubject.onNext(t)
            clearProcessor.onNext(t)
        }

        override fun onError(e: Throwable) {}

        override fun onCompleted() {}
    }

    fun stringPref(prefKey: String? = null, defaultValue: String? = null): PrefDelegate<String?> {
        return PrefDelegate(prefKey, defaultValue)
    }

    fun intPref(prefKey: String? = null, defaultValue: Int = 0): PrefDelegate<Int> {
        return PrefDelegate(prefKey, defaultValue)
    }

    fun floatPref(prefKey: String? = null, defaultValue: Float = 0f): PrefDelegate<Float> {
        return PrefDelegate(prefKey, defaultValue)
    }

    fun booleanPref(prefKey: String? = null, defaultValue: Boolean = false): PrefDelegate<Boolean> {
        return PrefDelegate(prefKey, defaultValue)
    }

    fun longPref(prefKey: String? = null, defaultValue: Long = 0L): PrefDelegate<Long> {
        return PrefDelegate(prefKey, defaultValue)
    }

    fun stringSetPref(prefKey: String? = null, defaultValue: Set<String> = HashSet()): PrefDelegate<Set<String>> {
        return PrefDelegate(prefKey, defaultValue)
    }

    /**
     * A String value that is null until set.
     */
    fun <T> nullablePref(prefKey: String? = null): PrefDelegate<T?> {
        return PrefDelegate(prefKey, null)
    }

    protected fun onPrefChanged(key: String, value: Any?) {
        refreshSubject.onNext(key to value)
        refreshProcessor.onNext(key to value)
    }

    /**
     * Tells the observers of key about a value written without a delegate.
     */
    fun emitValue(value: Any?, key: String) = onPrefChanged(key, value)

    /**
     * Puts a value of any supported pref type; used to copy another store's entries.
     */
    fun SharedPreferences.Editor.putPreferenceValue(key: String, value: Any?) {
        when (value) {
            null, is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            is Long -> putLong(key, value)
            else -> throw IllegalArgumentException("$value has not valid pref type")
        }
    }

    protected fun clear() {
        // Clear is applied before clearSubject fires, so observers see the reset after it is
        // queued.
        prefs.edit().clear().apply()
        clearSubject.onNext(Unit)
        clearProcessor.onNext(Unit)
    }

    inner class PrefDelegate<T>(private val prefKey: String? = null, private val defaultValue: T) {

        private fun KProperty<*>.getPrefKey(): String {
            // With no explicit key, the property name is the stored key, so renaming the property
            // loses its saved value.
            return prefKey ?: this.name
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val prefKey = property.getPrefKey()
            val value: Any? = when (defaultValue) {
                // A null default is read as a String pref, so nullable prefs of other types are
                // not supported.
                null, is String? -> prefs.getString(prefKey, defaultValue as String?)
                is Int -> prefs.getInt(prefKey, defaultValue)
                is Boolean -> prefs.getBoolean(prefKey, defaultValue)
                is Float -> prefs.getFloat(prefKey, defaultValue)
                is Set<*> -> prefs.getStringSet(prefKey, defaultValue as Set<String>)
                is Long -> prefs.getLong(prefKey, defaultValue)
                else -> throw IllegalArgumentException("$defaultValue has not valid pref type")
            }
            // Defaults are recorded only on read. A key that was never read emits null after
            // clear.
            defaultValues[prefKey] = defaultValue
            return value as T
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val prefKey = property.getPrefKey()
            when (value) {
                null, is String? -> editor.putString(prefKey, value as String?)
                is Int -> editor.putInt(prefKey, value)
                is Boolean -> editor.putBoolean(prefKey, value)
                is Float -> editor.putFloat(prefKey, value)
                is Set<*> -> editor.putStringSet(prefKey, value as Set<String>)
                is Long -> editor.putLong(prefKey, value)
                else -> throw IllegalArgumentException("$value has not valid pref type")
            }.apply()
            // Observers are notified after the write is applied.
            onPrefChanged(prefKey, value)
        }
    }

    /**
     * Emits the upstream value, then every later set on prefKey, and that key's default after
     * clear. switchMap drops the previous inner stream on each new upstream value.
     */
    fun <T> Observable<T>.withRefreshedValues(prefKey: String): Observable<T> {
        return switchMap { initialVal ->
            val postClear = clearSubject.map {
                @Suppress("UNCHECKED_CAST")
                defaultValues[prefKey] as T
            }
            refreshSubject.filter {
                it.first == prefKey
            }.map {
                @Suppress("UNCHECKED_CAST")
                it.second as T
            }.startWith(initialVal).mergeWith(postClear)
        }
    }
    @JvmName("withRefreshedValuesOf")
    fun <T> withRefreshedValues(observable: Observable<T>, prefKey: String): Observable<T> =
        observable.withRefreshedValues(prefKey)

    /**
     * Flowable form of withRefreshedValues: the upstream value, every later set on prefKey, and
     * that key's default after clear.
     */
    fun <T : Any> Flowable<T>.withRefreshedValues(prefKey: String): Flowable<T> {
        return switchMap { initialVal ->
            val postClear = clearProcessor.map {
                @Suppress("UNCHECKED_CAST")
                defaultValues[prefKey] as T
            }
            refreshProcessor.filter {
                it.first == prefKey
            }.map {
                @Suppress("UNCHECKED_CAST")
                it.second as T
            }.startWithItem(initialVal).mergeWith(postClear)
        }
    }

    /**
     * As withRefreshedValues for a nullable value: a set to null or a clear emits None.
     */
    fun <T : Any> Flowable<Option<T>>.withRefreshedValuesOptional(prefKey: String): Flowable<Option<T>> {
        return switchMap { initialVal ->
            val postClear = clearProcessor.map {
                @Suppress("UNCHECKED_CAST")
                (defaultValues[prefKey] as T?).toOption()
            }
            refreshProcessor.filter {
                it.first == prefKey
            }.map {
                @Suppress("UNCHECKED_CAST")
                (it.second as T?).toOption()
            }.startWithItem(initialVal).mergeWith(postClear)
        }
    }
}
