package migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Version 2 adds the search history table, in the shape its entity declares.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        if (startVersion == 1 && endVersion == 2) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`phrase` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`phrase`))")
        }
    }
}
