/*
 * Holds two different kinds of state in one set of fields, chosen by the constructor. One
 * constructor sets up preference-store state: a lazily created loader, a lazy editor, and two
 * subjects. The other sets up tracker state: a task executor, the application context, a lock
 * object and a listener set. Each instance method casts the fields to the shape it expects, so
 * calling it on the other shape throws ClassCastException. setState skips unchanged values and
 * hands a snapshot of the listeners to the executor. The companion builds typed preference
 * delegates, writes values by runtime type, and creates or deletes encrypted preference files.
 */
package app.constraints

import android.content.Context
import android.content.SharedPreferences
import logging.DebugLog
import app.dispatch2.DispatchTask2
import app.dispatch8.LambdaAdapter
import app.onboarding.PreferencesLoader
import app.optional.ValueBoxes
import app.preferences.PreferenceValueLoader
import app.prefs.PrefDelegate
import app.prefstore.PrefFunction
import app.prefstore.PreferenceStore
import app.rxutil.Subjects
import app.security.EncryptedSharedPrefs
import app.security.KeyEncryption
import app.security.MasterKeyScheme
import app.security.ValueEncryption
import app.streamops.SwitchedStream
import Pi.SwitchMapObservable
import app.subjects.Subject
import app.taskexecutor.TaskExecutor
import app.text.Strings
import util.lazy.Lazy
import util.lazy.LazyFactory
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

// The fields hold tracker state or preference state, depending on the constructor used.
abstract class ConstraintTracker {

    /**
     * Typed as Any because its meaning depends on which constructor ran.
     */
    val taskExecutor: Any

    val context: Any

    val lock: Any

    /**
     * In the preference shape this holds a subject. In the tracker shape it starts as null and
     * holds the last value given to setState.
     */
    var currentValue: Any? = null

    val listeners: Any

    constructor(context: Context, prefName: String, encrypted: Boolean) {
        // The loader is wrapped in a lazy, so it is not built during construction.
        taskExecutor = LazyFactory.create(PreferencesLoader(this, context, prefName, encrypted))
        // editor() reads this lazy and casts its value to SharedPreferences.Editor.
        this.context = LazyFactory.create(PreferenceValueLoader(this, 22))
        lock = LinkedHashMap<Any?, Any?>()
        // publish emits into this subject.
        currentValue = Subjects.create("create(...)")
        listeners = Subjects.create("create(...)")
    }

    constructor(context: Context, taskExecutor: TaskExecutor) {
        this.taskExecutor = taskExecutor
        // Storing the application context avoids keeping the caller's possibly short-lived context
        // alive.
        val applicationContext = context.applicationContext
        this.context = applicationContext
        // Used only as the monitor for setState.
        lock = Any()
        // Insertion-ordered and free of duplicates, so listeners are snapshotted in the order they
        // were added.
        listeners = LinkedHashSet<Any?>()
    }

    /**
     * Valid only on the preference shape; the first call forces the lazy.
     */
    fun editor(): SharedPreferences.Editor {
        val value = (context as Lazy).getValue()
        return value as SharedPreferences.Editor
    }

    /**
     * The value is boxed before pairing with the key, so a null value still travels through the
     * subject.
     */
    fun publish(o: Any?, key: String) {
        val box = ValueBoxes.wrap(o)
        val pair = Pair(key, box)
        (currentValue as Subject).emit(pair)
    }

    /**
     * A null current value always passes the check, so repeated setState(null) calls dispatch each
     * time. An equal non-null value is skipped.
     */
    fun setState(newValue: Any?) {
        synchronized(lock) {
            if (currentValue == null || currentValue != newValue) {
                currentValue = newValue
                // The copy lets the executor notify listeners later, outside the lock, without
                // seeing changes made to the set after this point.
                val snapshot = (listeners as LinkedHashSet<*>).toList()
                (taskExecutor as TaskExecutor).executor.execute(DispatchTask2(17, snapshot, this))
            }
        }
    }

    /**
     * switchMap drops the previous inner stream whenever the upstream emits, so only the latest
     * upstream value feeds the result. This differs from prefValues only in the function mode and
     * adapter numbers.
     */
    fun prefChanges(observable: SwitchMapObservable, prefKey: String): SwitchedStream {
        val function = PrefFunction(this, prefKey, 2)
        val stream = observable.switchMap(LambdaAdapter(function, 20))
        return stream
    }

    fun prefValues(observable: SwitchMapObservable, prefKey: String): SwitchedStream {
        val function = PrefFunction(this, prefKey, 0)
        val stream = observable.switchMap(LambdaAdapter(function, 19))
        return stream
    }

    /**
     * Subclasses supply how the value is read and how tracking starts and stops.
     */
    abstract fun readValue(): Any?
    abstract fun startTracking()
    abstract fun stopTracking()

    companion object {

        @JvmStatic
        fun booleanPref(tracker: ConstraintTracker, key: String): PrefDelegate {
            // Default false; the type of the default selects the boolean case.
            return PrefDelegate(tracker, key, false, 8)
        }

        @JvmStatic
        @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class,
            CertificateException::class)
        // Clears and commits synchronously first, so the in-memory cache is emptied before the XML
        // file is removed. Last, it deletes the keystore entry under the default androidx
        // security-crypto master key alias, which leaves every preference file encrypted with that
        // key unreadable.
        fun deletePreferences(context: Context, name: String) {
            context.getSharedPreferences(name, 0).edit().clear().commit()
            // For example, a filesDir of /data/x/files gives /data/x/shared_prefs/name.xml.
            val file = File(Strings.concat(context.filesDir.parent, "/shared_prefs/", name, ".xml"))
            if (file.exists()) {
                DebugLog.log("Preferences", "Deleting prefs file result: " + file.delete())
            } else {
                DebugLog.log("Preferences", "Deleting prefs file non-existing")
            }
            val instance = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded, with a null parameter, before entries
            // can be deleted.
            instance.load(null)
            instance.deleteEntry("_androidx_security_master_key_")
        }

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createEncryptedPreferences(context: Context, name: String): EncryptedSharedPrefs {
            // Used as a builder for the master key, set to the AES256-GCM scheme.
            val builder = PrefDelegate(context)
            builder.setKeyScheme(MasterKeyScheme.AES256_GCM)
            val key = builder.build()
            // Keys use deterministic AES256-SIV, so the same key name always encrypts the same way
            // and lookups work. Values use AES256-GCM.
            val prefs = EncryptedSharedPrefs.create(context, name, key, KeyEncryption.AES256_SIV,
                ValueEncryption.AES256_GCM)
            return prefs
        }

        @JvmStatic
        fun intPref(tracker: ConstraintTracker, key: String): PrefDelegate {
            // The Int default 0 here and the Long 0L in longPref pick different stored types.
            return PrefDelegate(tracker, key, 0, 8)
        }

        @JvmStatic
        fun longPref(tracker: ConstraintTracker, key: String): PrefDelegate {
            return PrefDelegate(tracker, key, 0L, 8)
        }

        @JvmStatic
        fun putValue(editor: SharedPreferences.Editor, key: String, o: Any?) {
            // The order of checks matters: null is written through putString, which removes the
            // key.
            if (o is Long) {
                editor.putLong(key, o)
                return
            }
            if (o == null || o is String) {
                editor.putString(key, o as String?)
                return
            }
            if (o is Int) {
                editor.putInt(key, o)
                return
            }
            if (o is Boolean) {
                editor.putBoolean(key, o)
                return
            }
            if (o is Float) {
                editor.putFloat(key, o)
                return
            }
            // Any other type, for example Double, is rejected with IllegalArgumentException.
            if (o !is Set<*>) {
                throw IllegalArgumentException("$o is not a valid Pref type")
            }
            // Element types are not checked, so a set with non-String elements passes this cast
            // unchecked.
            editor.putStringSet(key, o as Set<String>)
        }

        @JvmStatic
        fun stringPref(tracker: ConstraintTracker, key: String): PrefDelegate {
            // A null default means a missing key reads as null.
            return PrefDelegate(tracker, key, null, 8)
        }

        @JvmStatic
        fun stringSetPref(store: PreferenceStore, key: String): PrefDelegate {
            // A new empty set per call keeps delegates from sharing one mutable default. This
            // helper takes a PreferenceStore instead of a tracker.
            val set = HashSet<String>()
            return PrefDelegate(store, key, set, 8)
        }
    }
}
