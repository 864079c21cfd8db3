/*
 * Bundles the app scope, dispatcher holder and ContentResolver that local-media operations such as
 * file deletion read from.
 */
package app.search2

import android.content.ContentResolver
import app.holder.CastComponents
import kotlinx.coroutines.CoroutineScope

class LocalMediaDependencies(
    val appScope: CoroutineScope,
    val dispatchers: CastComponents,
    val contentResolver: ContentResolver,
)
