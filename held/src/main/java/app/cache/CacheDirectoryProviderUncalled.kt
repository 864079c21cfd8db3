/*
 * Returns one of four things chosen by kind. Kind 0 creates and returns the internal responses
 * directory, kind 1 returns AccessTokenManager.getDirectory, kind 2 returns the ContextManager
 * instance, and any other kind creates and returns keypoints under external files.
 */
package app.cache

import android.content.Context
import app.flow3.ContextManager
import app.network2.AccessTokenManager
import app.text.StringUtils
import java.io.File

class CacheDirectoryProvider(val context: Context, val kind: Int): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // mkdirs runs on every call and leaves an existing directory in place.
            0 ->
                File(StringUtils.join(context.filesDir.absolutePath, File.separator, "responses")).apply { mkdirs() }

            1 ->
                AccessTokenManager.getDirectory(context)

            2 ->
                ContextManager.getInstance(context)

            else ->
                File(StringUtils.concat(context.getExternalFilesDir(null)!!.absolutePath, "/keypoints")).apply { mkdirs() }
        }
    }
}
