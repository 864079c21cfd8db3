/*
 * Gives Room's insert adapter the SQL and the parameter binding for one of two entities, chosen by
 * kind: 0 for media plays and any other value for search history entries. Each query's column
 * order must match the positions bind fills, 1 through n, or values land in the wrong columns.
 */
package app.fenmelio

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import mediaplay.MediaPlay
import search.history.SearchHistoryEntry

class EntityStatementBinder(private val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the row id.
        0 -> "INSERT OR ABORT INTO `media_plays` (`id`,`media_id`,`device_token`,`country`,`play_time`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `search_history` (`phrase`,`date`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val arg = entity as MediaPlay
                statement.bindLong(1, arg.id)
                statement.bindText(2, arg.mediaId)
                statement.bindText(3, arg.deviceToken)
                statement.bindText(4, arg.country)
                statement.bindLong(5, arg.playTime)
                statement.bindText(6, arg.type)
            }
            else -> {
                val arg = entity as SearchHistoryEntry
                statement.bindText(1, arg.phrase)
                statement.bindLong(2, arg.date)
            }
        }
    }
}
