package app.store2

import com.meldetor.appcompose.database.AppDatabase as AppDatabase2
import app.fenmelio.EntityStatementBinder
import app.ui3.UiHelpers
import app.ui3.runWhenLoaded
import search.history.SearchHistoryEntry

class LocalStore(private val __db: AppDatabase2) {

    private val cache = EntityStatementBinder(1)

    val database: AppDatabase2
        get() = __db

    val insertAdapter: EntityStatementBinder
        get() = cache

    /**
     * Returns the work unstarted. Nothing runs until the caller invokes it.
     */
    fun persist(entry: SearchHistoryEntry): suspend () -> Unit {
        return { UiHelpers.runWhenLoaded(this, entry) }
    }
}
