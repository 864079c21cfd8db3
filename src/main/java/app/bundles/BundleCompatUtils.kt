package app.bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

object BundleCompatUtils {
    /** The [key] parcelable of [bundle] as [type] on every API level (androidx BundleCompat), or null. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)
}
