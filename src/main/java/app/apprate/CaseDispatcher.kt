package app.apprate

import config.DebugFlags
import app.either.Either
import app.either.Left
import app.either.Success
import app.user.isZinSignIn
import app.error.ErrorWrapper
import appupdate.UpdateType
import logging.DebugLog
import app.player.LocalMediaInfo
import app.player.LocalMediaServer
import app.text.NullSafeStrings
import app.ui.layout.LayoutUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.dao.UserNotLoggedInError
import com.qualarel.zumba.firebase.exception.ServiceVersionUpdateRequiredException
import com.qualarel.zumba.firebase.model.UrgentMessage
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import com.qualarel.zumba.utils.SoundEffect
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.android.play.core.install.InstallState
import com.google.firebase.FirebaseNetworkException
import com.meldetor.shared.interfaces.MusicItem
import android.net.Uri
import android.view.MotionEvent
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import util.subject.ValueSlot
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.math.min
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

// Shared function object; caseId selects which mapping or predicate is applied to the input.
class CaseDispatcher(val caseId: Int) : Function1<Any?, Any> {

    /**
     * Fixes caseId at 15, so a dispatcher built this way maps lists of local music; the server
     * argument is not stored.
     */
    constructor(mediaServer: LocalMediaServer) : this(15)

    /**
     * Each branch casts input to the type it expects, so a wrong type throws ClassCastException;
     * caseIds with no branch (2, 3, 14, 20, anything above 28 or below 0) fall to else and need a
     * Boolean.
     */
    override operator fun invoke(input: Any?): Any {
        return when (caseId) {
            // True for any string with at least one character.
            0 -> (input as String).isNotEmpty()
            1 -> {
                // The pair carries the current playlists and a slot holding the previously stored
                // shortcut map keyed by playlist id.
                val pair = input as Pair<*, *>
                val simplePlaylists = pair.first as List<SimplePlaylist>
                val slotShortcuts = pair.second as ValueSlot

                // A null slot value means no map has been stored yet.
                val allShortcutsValid = slotShortcuts.value as Map<Long, PlaylistShortcut>?

                val outPlaylistShortcut = mutableMapOf<Long, PlaylistShortcut>()

                // With no stored map the output stays empty, so the slot is reset to an empty map
                // and an empty list is returned.
                if (allShortcutsValid != null) {
                    simplePlaylists.forEach {
                        val id = it.component1()
                        val title = it.component2()
                        val thumbUrl = it.component3()

                        // Known ids keep their stored frequency and new playlists start at 0; for
                        // stored {7: 5} and playlists 7 and 9 the result is {7: 5, 9: 0}.
                        if (allShortcutsValid.containsKey(id)) {
                            // Throws NullPointerException if the stored map holds a null entry for
                            // this id.
                            val frequency: Long = allShortcutsValid[id]?.frequency!!
                            outPlaylistShortcut[id] = PlaylistShortcut(id,
                                thumbUrl, title, frequency = frequency)
                        } else {
                            outPlaylistShortcut[id] = PlaylistShortcut(id, thumbUrl, title, frequency = 0)
                        }
                    }
                }

                // Replaces the stored map, so ids no longer in the playlist list are dropped from
                // the slot.
                slotShortcuts.value = outPlaylistShortcut

                // Returns at most three shortcuts, highest frequency first; frequencies 5, 0, 2, 1
                // give 5, 2, 1, and two playlists give two.
                return outPlaylistShortcut.values.sortedByDescending { it.frequency }
                    .toList().subList(0, min(outPlaylistShortcut.size, 3)).toList()
            }
            4 -> (input as InstallState).installStatus() == 11

            5 -> (input as AppUpdateInfo).installStatus() == 11

            6 -> (input as AppUpdateInfo).updateAvailability() == 3

            7 -> {
                // Only checks the type; the branch always returns Unit.
                input as AppUpdateInfo
                Unit
            }

            // Cases 8 and 9 apply the same test.
            8 -> ((input as UpdateType) == UpdateType.FORCE)

            9 -> ((input as UpdateType) == UpdateType.FORCE)

            // A Success is tested against availability code 2; a Left always yields false.
            10 -> when (val either = input as Either<*, *>) {
                is Success -> (either.value as AppUpdateInfo).updateAvailability() == 2
                is Left -> {
                    // Throws ClassCastException if the Left holds anything other than
                    // ErrorWrapper.
                    either.value as ErrorWrapper
                    false
                }
            }

            // Joins the messages of the throwable and up to two of its causes, each prefixed with
            // ". ", null messages counting as empty; A("x") caused by B(null) gives ". x. ".
            11 -> {
                val throwable = input as Throwable
                var causes = ""
                var cause: Throwable? = throwable
                var i = 0
                while (i < 3 && cause != null) {
                    causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                    cause = cause.cause
                    i++
                }
                // The original throwable is kept as the cause so its stack trace is reported with
                // the wrapper.
                val exception = Throwable("TAG: SoundFileLoader , message: Cannot load sound file , throwable message: ${causes} throwable class: ${throwable.javaClass.name}", throwable)
                DebugFlags.enabled
                // Only the outer throwable is checked, so an UnknownHostException nested as a
                // cause is still reported.
                if (throwable !is UnknownHostException) {
                    LayoutUtils.reportException(exception, "throwable", exception)
                }
                // The message is read but discarded; the branch returns Unit.
                exception.message
                Unit
            }

            12 -> {
                (input as MusicItem).isAndroidLocalMusic
            }

            // A null uri becomes an empty string.
            13 -> {
                (input as LocalMusic).uri ?: ""
            }

            // Every item must be LocalMusic or the cast throws. Items are keyed by hashedIdentity,
            // else mediaId, and grouped, so duplicate ids end up in one list under that key.
            15 -> {
                (input as List<MusicItem>).map {
                    val androidLocalMusic = it as LocalMusic

                    DebugLog.debug("MediaServer", (androidLocalMusic.hashedIdentity ?: androidLocalMusic.mediaId) + " -> " + androidLocalMusic.uri)

                    // A null fileSize is stored as 0.
                    LocalMediaInfo(
                            androidLocalMusic.hashedIdentity?:androidLocalMusic.mediaId,
                            Uri.parse(androidLocalMusic.uri),
                            androidLocalMusic.fileSize?.toLong()?:0
                    )
                }.groupBy { it.id }.toMap()
            }

            // True only when the playlist has at least one song.
            16 ->  !((input as Playlist).songs.isNullOrEmpty())

            17 -> (input as MotionEvent).action == MotionEvent.ACTION_DOWN

            18 -> (input as UrgentMessage).id != null

            19 -> {
                // True unless the throwable or its direct cause is a Firebase network or
                // unknown-host error; deeper causes are not inspected.
                !(input as Throwable).let {
                    it is FirebaseNetworkException || it is UnknownHostException
                            || it.cause is FirebaseNetworkException || it.cause is UnknownHostException
                }
            }

            21 -> !isZinSignIn(input as UserResponse)

            22 -> input as Boolean

            // Same cause-chain reporting as case 11, under a different tag.
            23 -> {
                val throwable = input as Throwable
                var causes = ""
                var cause: Throwable? = throwable
                var i = 0
                while (i < 3 && cause != null) {
                    causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                    cause = cause.cause
                    i++
                }
                val exception = Throwable("TAG: NavigationActivityPresenter , message: Soft refresh token failed , throwable message: ${causes} throwable class: ${throwable.javaClass.name}", throwable)
                DebugFlags.enabled
                if (throwable !is UnknownHostException) {
                    LayoutUtils.reportException(exception, "throwable", exception)
                }
                exception.message
                Unit
            }

            24 -> !(input as Boolean)

            // True for any error other than these network and TLS types; causes are not inspected.
            25 -> !(input as Throwable).let {
                it is UnknownHostException || it is SocketTimeoutException
                        || it is SSLException || it is SocketException || it is StreamResetException
                        || it is ConnectionShutdownException
            }

            26 -> input as Boolean

            // True for every error except a not-logged-in error.
            27 -> input as Throwable !is UserNotLoggedInError

            // True for every error except one requiring a service version update.
            28 -> input as Throwable !is ServiceVersionUpdateRequiredException

            else -> input as Boolean
        }
    }
}
