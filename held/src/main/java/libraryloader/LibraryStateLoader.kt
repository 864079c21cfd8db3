package libraryloader

import android.content.Context
import compose.runtime.ValueDelegate
import coroutines.SubqueryScope
import dispatch.AudioSession
import librarymodel.LibraryCatalog

class LibraryStateLoader(
    private val context: Context,
    private val resId: Int
) {

    /**
     * Loading runs on AudioSession.instance. If it throws, state is never set.
     */
    suspend fun load(state: ValueDelegate<LibraryCatalog?>) {
        val data = SubqueryScope.withContext(AudioSession.instance) {
            RawLibraryLoader(context, resId).load()
        }
        state.setValue(data)
    }
}
