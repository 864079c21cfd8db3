package db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope

/**
 * A database read or write as a suspending block: [block] runs on a connection of [database],
 * read-only or writable as [isReadOnly] says, inside a transaction when [inTransaction] is set.
 */
class DatabaseQuery<T>(
    private val database: RoomDatabase,
    private val block: (SQLiteConnection) -> T,
    private val isReadOnly: Boolean,
    private val inTransaction: Boolean,
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T =
        performSuspending(database, isReadOnly, inTransaction, block)
}
