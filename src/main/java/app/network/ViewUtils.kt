/*
 * Static helpers check runtime permissions, copy lists and maps into read-only forms, remap floats
 * between ranges and adapt rx1 streams to RxJava 3. The audio check picks its permission by SDK
 * level, then passes it with the activity's content view to PermissionHelper.
 */
package app.network

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.PermissionHelper
import mapping.remap
import interop.toV3Observable
import java.util.Collections
import androidx.core.content.ContextCompat

abstract class ViewUtils {
    companion object {
        /** An rx1 stream as an RxJava 3 Observable (interop.toV3Observable). */
        @JvmStatic
        fun <T : Any> toObservable(source: rx.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = source.toV3Observable()

        /**
         * Returns true only when the permission is already granted, and does not request it.
         */
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * Lists of two or more are copied before wrapping, so later changes to the source list do
         * not show through.
         */
        @JvmStatic
        fun <T> toImmutableList(list: List<T>): List<T> = when (list.size) {
            0 -> emptyList()
            1 -> listOf(list.first())
            else -> Collections.unmodifiableList(list.toMutableList())
        }

        @JvmStatic
        fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            // A one-entry map becomes a singleton map, and larger maps are copied into a
            // LinkedHashMap, keeping their iteration order.
            1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        @JvmStatic
        fun remapFloat(value: Float, from: ClosedFloatingPointRange<Float>, to: ClosedFloatingPointRange<Float>): Float =
            value.remap(from, to)

        @JvmStatic
        fun checkAudioPermission(activity: Activity): Boolean {
            // On API 33 and above this asks for READ_MEDIA_AUDIO, and below it asks for
            // READ_EXTERNAL_STORAGE.
            val permissions = arrayOf(
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO"
                else "android.permission.READ_EXTERNAL_STORAGE"
            )
            // The !! throws if the activity has no content view yet.
            val view: View = activity.window.decorView.findViewById<View>(android.R.id.content)!!
            return PermissionHelper.checkPermissions(activity, 13, view, R.string.permission_explanation_local_songs, permissions)
        }
    }
}
