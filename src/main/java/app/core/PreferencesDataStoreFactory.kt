/*
 * Wraps DataStore's preferencesDataStore top-level function as a four-argument callable that also
 * describes itself through FunctionReferenceImpl. The shared INSTANCE holds the owner class, name
 * and JVM signature used for that description, and invoke forwards its arguments unchanged apart
 * from casts.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope

class PreferencesDataStoreFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function4<String, ReplaceFileCorruptionHandler<*>?, Function1<*, *>, CoroutineScope, Any?> {

    override fun invoke(
        name: String,
        handler: ReplaceFileCorruptionHandler<*>?,
        produceMigrations: Function1<*, *>,
        scope: CoroutineScope,
    ): Any? {
        // These casts are unchecked, so a handler or migration producer of another element type is
        // not rejected here but fails later where DataStore uses it.
        @Suppress("UNCHECKED_CAST")
        return preferencesDataStore(name, handler as ReplaceFileCorruptionHandler<Preferences>?, produceMigrations as Function1<Context, List<DataMigration<Preferences>>>, scope)
    }

    companion object {
        /**
         * Class.forName runs when the companion is first initialised, so a missing DataStore class
         * shows up as ClassNotFoundException on the first access to INSTANCE.
         */
        val INSTANCE = PreferencesDataStoreFactory(
            4,
            Class.forName("androidx.datastore.preferences.PreferenceDataStoreDelegateKt"),
            "preferencesDataStore",
            "preferencesDataStore(Ljava/lang/String;Landroidx/datastore/core/handlers/ReplaceFileCorruptionHandler;Lkotlin/jvm/functions/Function1;Lkotlinx/coroutines/CoroutineScope;)Lkotlin/properties/ReadOnlyProperty;",
            1
        )
    }
}
