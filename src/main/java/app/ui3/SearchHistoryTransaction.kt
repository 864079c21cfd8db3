/*
 * Inside the database's transactions, stores the entry, reads a count and, only when that count is
 * above 6, runs one more write.
 */
package app.ui3

import app.store2.LocalStore as EntryDao
import search.history.SearchHistoryEntry as Entry
import app.lambda.DispatchLambda as BoundStatement
import androidx.room.util.performSuspending
import app.fenmelio.DaoCallbacks as FixedStatement

suspend fun UiHelpers.runWhenLoaded(holder: EntryDao, event: Entry) {
    performSuspending(holder.database, false, true, BoundStatement(29, holder, event))
    val count = performSuspending(holder.database, true, false, FixedStatement(25))
    // A count of 6 returns early; a count of 7 runs the last statement.
    if ((count as Number).toInt() <= 6) {
        return
    }
    performSuspending(holder.database, false, true, FixedStatement(24))
}
