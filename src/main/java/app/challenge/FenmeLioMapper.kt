/*
 * Turns values from the gameplay scoring streams into challenge status objects, filter answers or
 * pass-through values, and also reads, clears and logs errors for the media_plays table, with
 * [kind] choosing the branch. One instance serves as a plain function, an RxJava mapper through
 * apply and an RxJava filter through test, and all three run the same invoke. Each branch casts
 * its input to the one type it expects, so passing the wrong type for a kind throws
 * ClassCastException. Only branches 22, 24, 25, 26 and the final else have effects beyond their
 * return value.
 */
package app.challenge

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.camera.ErrorResult
import app.choreo.ChoreoChallenge
import app.error.ErrorWrapper
import camera.DebugFlags
import app.export2.GamePlayResult
import app.errors.ErrorReporter as ExceptionReporter
import app.rewind.ui.RewindUiUtils
import app.ui.insets.InsetsTypeBuilder
import app.scoring.DownloadItem
import app.scoring.FinalScore
import app.scoring.FrameScored
import app.scoring.PlayerStopped
import app.scoring.VideoDownloadError
import app.scoring.VideoPlaybackError
import app.text.NullSafeStrings.nullSafe
import java.net.UnknownHostException
import mediaplay.MediaPlay

// Mapping and logging functions of the gameplay flow and the media plays DAO, selected by [kind]
class FenmeLioMapper(val kind: Int) : (Any?) -> Any?, io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.Predicate<Any> {

    /** The same mapping as a stream operator's mapper. */
    override fun apply(value: Any): Any = invoke(value)!!

    /** The same mapping as a stream operator's filter: the kind's answer must be a Boolean. */
    override fun test(value: Any): Boolean = invoke(value) as Boolean

    /**
     * Branches 0 to 3 change the given InsetsTypeBuilder in place and return Unit, so their result
     * carries nothing. Kind 0 applies a margin of 15 and kinds 1, 2 and 3 apply the same defaults.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val builder = value as InsetsTypeBuilder
            InsetsTypeBuilder.applyMargin(builder, 15)
            Unit
        }
        1 -> {
            val builder = value as InsetsTypeBuilder
            InsetsTypeBuilder.applyDefaults(builder)
            Unit
        }
        2 -> {
            val builder = value as InsetsTypeBuilder
            InsetsTypeBuilder.applyDefaults(builder)
            Unit
        }
        3 -> {
            val builder = value as InsetsTypeBuilder
            InsetsTypeBuilder.applyDefaults(builder)
            Unit
        }
        4 -> {
            // This is a filter: it is true only when the download item's itemId equals the
            // challenge's video url exactly.
            val (downloadItem, challenge) = value as Pair<DownloadItem, ChoreoChallenge>
            downloadItem.itemId == challenge.video.url
        }
        5 -> {
            (value as Pair<*, *>).first as DownloadItem
        }
        6 -> {
            value as FrameScored
            value.frameScore
        }

        7 -> {
            val second = value as Long
            // The countdown counts down from 3 using the elapsed seconds. 0 gives Tick(3), 2 gives
            // Tick(1), and 3 or more gives Pending. A negative value would give a Tick above 3.
            if (second >= 3) Pending.INSTANCE else Tick(3 - second.toInt())
        }
        8 -> {
            // Kinds 8 and 11 are the same test, true only for a Pending status. They suit test
            // when used as a filter.
            value as ChallengeStatus
            value is Pending
        }
        9 -> {
            value as ChoreoChallenge
            ChallengeLoaded(value)
        }
        10 -> {
            value as Unit
            Finished.INSTANCE
        }
        11 -> {
            value as ChallengeStatus
            value is Pending
        }
        12 -> {
            value as ChallengeStatus
            Running.INSTANCE
        }
        13 -> {
            value as FinalScore
            FinishedWithScore(value)
        }
        14 -> {
            value as Float
            "video download progress: $value"
        }
        15 -> {
            value as ChallengeLoaded
            Paused.INSTANCE
        }
        16 -> {
            value as PlayerStopped
            Cancelled.INSTANCE
        }
        17 -> {
            value as Unit
            Idle.INSTANCE
        }
        18 -> {
            value as Throwable
            LoadingChallengeError(value)
        }
        19 -> {
            value as ErrorResult
            CameraError(value.message, value.throwable)
        }
        20 -> {
            value as VideoPlaybackError
            PlayerError(null, value.throwable)
        }
        21 -> {
            value as VideoDownloadError
            PlayerError(
                "Video download error",
                Throwable("Video download error")
            )
        }
        22 -> {
            val (finalScore, challenge) = value as Pair<FinalScore, ChoreoChallenge?>
            // The result is stored in the shared RewindUiUtils.gamePlayResult before the score is
            // passed on unchanged. A null challenge throws NullPointerException at this point, so
            // nothing is stored.
            RewindUiUtils.gamePlayResult = GamePlayResult(
                challenge!!,
                finalScore.score,
                finalScore.frameResults,
                DebugFlags.configuration.userOutputVideoFile
            )
            finalScore
        }
        23 -> {
            value as Throwable
            ClassifierError(value)
        }
        24 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM media_plays")
            // The finally block closes the statement even when a column is missing and
            // getColumnIndexOrThrow throws. The indices are looked up by name, so the column order
            // of SELECT * does not matter.
            try {
                // Get column indices by name
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val mediaIdIndex = getColumnIndexOrThrow(statement, "media_id")
                val deviceTokenIndex = getColumnIndexOrThrow(statement, "device_token")
                val countryIndex = getColumnIndexOrThrow(statement, "country")
                val playTimeIndex = getColumnIndexOrThrow(statement, "play_time")
                val typeIndex = getColumnIndexOrThrow(statement, "type")

                // Iterate through results and convert the data to a list of MediaPlay instances
                val fenmeLio = ArrayList<MediaPlay>()
                // Each step moves to the next row until none remain. An empty table yields an
                // empty list, never null.
                while (statement.step()) {
                    fenmeLio.add(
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
                fenmeLio
            } finally {
                statement.close()
            }
        }
        25 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("DELETE FROM media_plays")
            try {
                // A single step runs the DELETE. The count of changed rows is read from the
                // connection before the statement closes, and that count is the result.
                statement.step()
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
        26 -> {
            val errorWrapper = value as ErrorWrapper
            val error = errorWrapper.throwable
            var logMessage = "TAG: FenmeLioDbRxDao , message: error when fetching from db , throwable message: "
            if (error != null) {
                // Messages of the error and of up to two of its causes
                var message = ""
                var throwable: Throwable? = error
                var i = 0
                // At most three messages are gathered: the error and up to two causes. For
                // example, an error "a" with cause "b" gives ". a. b". A null message passes
                // through nullSafe before it is joined.
                while (i < 3 && throwable != null) {
                    message = "$message. ${nullSafe(throwable.message)}"
                    throwable = throwable.cause
                    i += 1
                }
                logMessage = "TAG: FenmeLioDbRxDao , message: error when fetching from db , throwable message: " +
                    "$message throwable class: ${error.javaClass.name}"
            }
            val wrapped = Throwable(logMessage, error)
            // UnknownHostException is not reported. When the wrapper holds no throwable, the log
            // text stops after "throwable message: " and the wrapped Throwable has a null cause.
            if (error !is UnknownHostException) {
                ExceptionReporter.report(wrapped)
            }
            Unit
        }
        27 -> {
            // Any input that is not a List fails the cast. Otherwise the branch always returns
            // Unit.
            val message = "Successfully fetched ${(value as List<*>).size} items"
            Unit
        }
        28 -> {
            value as Long
            Unit
        }
        else -> {
            // Every kind above 28 comes here. It matches branch 26 except that the log text says
            // inserting instead of fetching.
            val errorWrapper = value as ErrorWrapper
            val error = errorWrapper.throwable
            var logMessage = "TAG: FenmeLioDbRxDao , message: error when inserting to db , throwable message: "
            if (error != null) {
                // Messages of the error and of up to two of its causes
                var message = ""
                var throwable: Throwable? = error
                var i = 0
                while (i < 3 && throwable != null) {
                    message = "$message. ${nullSafe(throwable.message)}"
                    throwable = throwable.cause
                    i += 1
                }
                logMessage = "TAG: FenmeLioDbRxDao , message: error when inserting to db , throwable message: " +
                    "$message throwable class: ${error.javaClass.name}"
            }
            val wrapped = Throwable(logMessage, error)
            if (error !is UnknownHostException) {
                ExceptionReporter.report(wrapped)
            }
            Unit
        }
    }
}
