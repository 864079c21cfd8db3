/*
 * Loads a LibraryCatalog from a raw resource on another coroutine context, then stores it in the
 * supplied state holder.
 */
package libraryloader

import android.content.Context
import compose.runtime.ValueDelegate
import dispatch.AudioSession
import librarymodel.LibraryCatalog
import kotlinx.coroutines.withContext

class LibraryStateLoader(
    private val context: Context,
    private val resId: Int
) {

    suspend fun load(state: ValueDelegate<LibraryCatalog?>) {
        // The read runs under AudioSession.instance; execution returns to the caller's context
        // before setValue.
        val data = withContext(AudioSession.instance) {
            RawLibraryLoader(context, resId).load()
        }
        state.setValue(data)
    }
}
