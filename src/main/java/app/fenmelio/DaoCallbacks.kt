/*
 * Picks one of several small callbacks by kind, and each one casts its argument to the type it
 * expects. Kinds 3 to 8 map their input to a fixed boolean or a rating status, while 24 and 25 run
 * raw SQL on the given connection. Any other kind throws IllegalArgumentException.
 */
package app.fenmelio

import app.either.Either
import app.rating.RatedMedia
import app.rating.RatingState as RatingStatus
import androidx.sqlite.SQLiteConnection as SqlConnection

class DaoCallbacks(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                // The cast throws if the argument is not an Int; the value itself is unused.
                p1 as Int
                true
            }

            4 -> {
                p1 as Either<*, *>
                false
            }

            5 -> {
                val media = p1 as RatedMedia
                // A media with a user rating gives Inactive, and one without a rating gives
                // Active.
                if (media.userRating != null) RatingStatus.Inactive else RatingStatus.Active
            }

            6 -> {
                p1 as Int
                false
            }

            7 -> {
                p1 as Int
                false
            }

            8 -> {
                p1 as Unit
                true
            }

            24 -> {
                val connection = p1 as SqlConnection
                // Deletes every row that shares the phrase of the oldest entry by date; on an
                // empty table the subquery yields NULL, which matches no row.
                val statement =
                    connection.prepare("DELETE FROM search_history WHERE phrase = (SELECT phrase FROM search_history ORDER BY date ASC LIMIT 1)")
                try {
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when step throws.
                    statement.close()
                }
                Unit
            }

            25 -> {
                val connection = p1 as SqlConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM search_history")
                try {
                    // COUNT(*) returns one row, so step is true here; the Long is narrowed to Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            else -> throw IllegalArgumentException("No callback for kind $kind")
        }
    }
}
