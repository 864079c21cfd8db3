package app.camera

import android.content.Intent
import androidx.core.content.IntentCompat
import java.io.Serializable

/**
 * The typed extra under [name], or null when it is absent or of another type (IntentCompat picks
 * the type-safe platform call where the API level has one).
 */
fun <T> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)

fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<T>): T? =
    IntentCompat.getSerializableExtra(this, name, clazz)
