/*
 * Loads the unreported media plays from the media_plays table into one StoredFenmeLio:
 * readStoredFenmeLio prepares a select of every column, looks up each column's index by name once,
 * then steps through the rows, building one MediaPlay per row.
 */
package fenmelio

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import mediaplay.MediaPlay

/**
 * The media plays stored in the media_plays table and not yet reported.
 */
class StoredFenmeLio(val players: List<MediaPlay>)

/**
 * Reads every row of media_plays, in table order.
 */
fun readStoredFenmeLio(connection: SQLiteConnection): StoredFenmeLio {
    val statement = connection.prepare("SELECT * FROM media_plays")
    try {
        // A missing column throws here, before any row is read.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val mediaIdIndex = getColumnIndexOrThrow(statement, "media_id")
        val deviceTokenIndex = getColumnIndexOrThrow(statement, "device_token")
        val countryIndex = getColumnIndexOrThrow(statement, "country")
        val playTimeIndex = getColumnIndexOrThrow(statement, "play_time")
        val typeIndex = getColumnIndexOrThrow(statement, "type")
        val plays = ArrayList<MediaPlay>()
        while (statement.step()) {
            plays.add(
                MediaPlay(
                    id = statement.getLong(idIndex),
                    mediaId = statement.getText(mediaIdIndex),
                    deviceToken = statement.getText(deviceTokenIndex),
                    country = statement.getText(countryIndex),
                    playTime = statement.getLong(playTimeIndex),
                    type = statement.getText(typeIndex)
                )
            )
        }
        return StoredFenmeLio(plays)
    } finally {
        // Runs on every exit, including a throw from a column lookup or a row read, so the
        // statement is closed either way.
        statement.close()
    }
}
