package app.fenmelio

import com.bumptech.glide.e_2
import db.sqlite.SqlStatement
import mediaplay.MediaPlay
import search.history.SearchHistoryEntry

class EntityStatementBinder(private val kind: Int) : e_2() {
    override fun I(statement: SqlStatement, entity: Any) {
        // Kind 0 binds a MediaPlay to six parameters, any other kind a SearchHistoryEntry to two;
        // an entity of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val arg = entity as MediaPlay
                // Parameter indexes are 1-based and must follow the placeholder order of the
                // prepared statement.
                statement.bindLong(1, arg.mediaPlayId)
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
