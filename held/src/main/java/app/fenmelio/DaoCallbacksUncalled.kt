/*
 * One invoke chooses a callback body by kind. The bodies ignore insert results, report delete
 * errors together with their cause chain, map media sessions to readiness or type checks, resolve
 * serial targets, configure insets and menu entries, read search history rows, and take parts out
 * of pairs. Each branch casts its argument to the type it expects, so a kind paired with the wrong
 * argument throws ClassCastException. Several branches build further DaoCallbacks with other kinds
 * (9 with 10, 15 with 16, 18 with 19, 20 with 21 and 22). Kinds 3 to 8, 24, 25, negative kinds and
 * kinds above 28 fall through to the else branch, which casts to Pair.
 */
package app.fenmelio

import app.either.Either
import app.error.ErrorWrapper
import app.factory2.VideoSession
import app.rating.RatedMedia
import app.rating.RatingStatus
import app.rating.RxFunctionAdapter
import app.remote.CastError
import app.ui.layout.LayoutUtils as ErrorReporter
import app.rx.observable.ConstantObservable
import app.text.NullSafeStrings
import db.sqlite.SqlConnection
import db.util.StatementColumns
import media.info.MediaSessionInfo
import mediasession.AudioMediaSession
import com.qualarel.zumba.session.MediaSession
import nd.b_2
import search.history.SearchHistoryEntry
import serial.check.SerialHelper
import serial.input.SerialInput
import serial.target.SerialTarget
import serial.target.SerialTargetImpl
import serial.wrap.SerialWrappers
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder
import ui.menu.MenuEntryBuilder
import java.net.UnknownHostException

/** Kinds of DaoCallbacks that nothing creates, moved here unchanged; this file stays out of the build. */
private class DaoCallbacksUncalled(val kind: Int) {
    fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // insert succeeded; nothing else to do
                p1 as Unit
                Unit
            }

            1 -> {
                val error = p1 as ErrorWrapper
                val throwable = error.throwable
                // With no throwable the message stays this bare prefix, and the reported Throwable
                // gets a null cause.
                var message = "TAG: FenmeLioDbRxDao , message: error when deleting from db , throwable message: "
                if (throwable != null) {
                    // collect the messages of the throwable and up to two of its causes
                    var withCause = ""
                    var targetError: Throwable? = throwable
                    var i = 0
                    // Worked example: for A caused by B caused by C caused by D, withCause becomes
                    // ". a. b. c" from the three messages and D is dropped. Each message first
                    // passes through NullSafeStrings.nullSafe.
                    while (i < 3 && targetError != null) {
                        withCause += ". ${NullSafeStrings.nullSafe(targetError.message)}"
                        targetError = targetError.cause
                        i++
                    }
                    // The class name is taken from the outermost throwable, not from the deepest
                    // cause collected.
                    message = "TAG: FenmeLioDbRxDao , message: error when deleting from db , throwable message: " +
                            withCause + " throwable class: " + throwable.javaClass.name
                }
                val exception = Throwable(message, throwable)
                // Only unknown-host failures are kept out of the report. Every other failure is
                // reported, and so is the case with no throwable, because null is not an
                // UnknownHostException.
                if (throwable !is UnknownHostException) {
                    ErrorReporter.report(exception, "throwable", exception)
                }
                Unit
            }

            2 -> {
                // The argument is only cast. A non-Int argument throws; otherwise Unit is
                // returned.
                p1 as Int
                Unit
            }

            9 -> {
                // A null session gives an observable of false at once. Otherwise the session's
                // ready stream has its k member called with an adapter around a kind-10 callback.
                val mediaSession = p1 as MediaSession?
                if (mediaSession != null) {
                    mediaSession.ready.k(RxFunctionAdapter(DaoCallbacks(10), 9))
                } else {
                    ConstantObservable(false)
                }
            }

            10 -> {
                (p1 as MediaSessionInfo).isMultipleMediaSession
            }

            11 -> {
                (p1 as MediaSession).state()
            }

            12 -> {
                val input = p1 as SerialInput
                // b_2.O is tried first. Only when it returns null is a SerialTargetImpl built, and
                // then only if SerialHelper.canWrap accepts the input; otherwise the result is
                // null.
                val target: SerialTarget? = b_2.O(input)
                if (target == null) {
                    if (SerialHelper.canWrap(input)) SerialTargetImpl(input) else null
                } else {
                    target
                }
            }

            13 -> {
                val input = p1 as SerialInput
                // This is the same lookup as kind 12, but a target that is found is then passed to
                // SerialWrappers.wrap. A null target stays null.
                var target: SerialTarget? = b_2.O(input)
                if (target == null) {
                    target = if (SerialHelper.canWrap(input)) SerialTargetImpl(input) else null
                }
                if (target != null) SerialWrappers.wrap(target) else null
            }

            14 -> {
                (p1 as MediaSession) is AudioMediaSession
            }

            15 -> {
                val insetter = p1 as InsetsBuilder
                // The three true flags and 185 are passed through as they are. The nested kind-16
                // callback applies the InsetsTypeBuilder defaults.
                InsetsBuilder.type(insetter, true, true, true, DaoCallbacks(16), 185)
                Unit
            }

            16 -> {
                InsetsTypeBuilder.applyDefaults(p1 as InsetsTypeBuilder)
                Unit
            }

            17 -> {
                p1 as Unit
                Unit
            }

            18 -> {
                val builder = p1 as MenuEntryBuilder
                builder.withId(DaoCallbacks(19))
                Unit
            }

            19 -> {
                p1 as MenuEntryBuilder
                2131363138
            }

            20 -> {
                // Kind 20 sets both an id and a title, through kind-21 and kind-22 callbacks,
                // while kind 18 sets only an id.
                val builder = p1 as MenuEntryBuilder
                builder.withId(DaoCallbacks(21))
                builder.withTitleId(DaoCallbacks(22))
                Unit
            }

            21 -> {
                p1 as MenuEntryBuilder
                2131362886
            }

            22 -> {
                p1 as MenuEntryBuilder
                2131886828
            }

            23 -> {
                val connection = p1 as SqlConnection
                // Rows come newest first by date.
                val statement = connection.prepare("SELECT * FROM search_history ORDER BY date DESC")
                try {
                    // Column indexes are looked up once, before stepping, and are reused for every
                    // row.
                    val phraseColumnIndex = StatementColumns.requireColumnIndex(statement, "phrase")
                    val dateColumnIndex = StatementColumns.requireColumnIndex(statement, "date")
                    val entries = ArrayList<SearchHistoryEntry>()
                    // One entry is added for each step that returns true. If the first step
                    // returns false, the result is an empty list.
                    while (statement.step()) {
                        entries.add(
                            SearchHistoryEntry(
                                phrase = statement.getText(phraseColumnIndex),
                                date = statement.getLong(dateColumnIndex)
                            )
                        )
                    }
                    entries
                } finally {
                    statement.close()
                }
            }

            26 -> {
                // Kinds 26 and 28 test whether the pair's second element is a given session type.
                // Kind 27 and the else branch return the first element cast to CastError.
                val pair = p1 as Pair<*, *>
                (pair.second as MediaSession) is VideoSession
            }

            27 -> {
                val pair = p1 as Pair<*, *>
                pair.first as CastError
            }

            28 -> {
                val pair = p1 as Pair<*, *>
                (pair.second as MediaSession) is AudioMediaSession
            }

            else -> {
                val pair = p1 as Pair<*, *>
                pair.first as CastError
            }
        }
    }
}
