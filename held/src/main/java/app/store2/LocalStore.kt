package app.store2

import app.db.AppDatabase2
import app.fenmelio.EntityStatementBinder
import app.ui3.UiHelpers
import search.history.SearchHistoryEntry

class LocalStore(private val __db: AppDatabase2) {

    private val cache = EntityStatementBinder()

    /**
     * Returns the work unstarted. Nothing runs until the caller invokes it.
     */
    fun persist(entry: SearchHistoryEntry): suspend () -> Unit {
        return { UiHelpers.runWhenLoaded(this, entry) }
    }
}
