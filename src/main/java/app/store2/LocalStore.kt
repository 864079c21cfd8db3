/*
 * Gives access to the app database for search history. persist returns deferred work, and
 * getSearchHistory exposes the saved searches as a Room flow.
 */
package app.store2

import com.meldetor.appcompose.database.AppDatabase as AppDatabase2
import app.fenmelio.EntityStatementBinder
import app.ui3.UiHelpers
import app.ui3.runWhenLoaded
import search.history.SearchHistoryEntry
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

class LocalStore(private val __db: AppDatabase2) {

    private val cache = EntityStatementBinder(1)

    val database: AppDatabase2
        get() = __db

    val insertAdapter: EntityStatementBinder
        get() = cache

    /**
     * Nothing is saved when persist is called; the work runs only when the caller invokes the
     * returned function.
     */
    fun persist(entry: SearchHistoryEntry): suspend () -> Unit {
        return { UiHelpers.runWhenLoaded(this, entry) }
    }

    /** The saved searches, newest first; a new list on each change of search_history. */
    fun getSearchHistory(): Flow<List<SearchHistoryEntry>> =
        createFlow(__db, false, arrayOf("search_history")) { connection ->
            val statement = connection.prepare("SELECT phrase, date FROM search_history ORDER BY date DESC")
            // The finally block closes the statement even if step or a getter throws. Columns 0
            // and 1 follow the SELECT order of phrase then date, and an empty table yields an
            // empty list.
            try {
                val entries = ArrayList<SearchHistoryEntry>()
                while (statement.step()) {
                    entries.add(SearchHistoryEntry(statement.getText(0), statement.getLong(1)))
                }
                entries
            } finally {
                statement.close()
            }
        }
}
