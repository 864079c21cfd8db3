package app.dispatch8

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obtatra.AppInfo
import qualarel.com.zumbacommons.audio.players.RepeatMode as QueueItem
import app.login2.CrossAppLoginFragment
import app.pose2.PoseBuilder
import app.ui.layout.LayoutUtils
import caller.CallerInfo
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.meldetor.auth.ipcservice.model.Section
import config.DebugFlags
import errors.ErrorWrapper
import errors.KnownError
import app.events.ResultEvent
import login2.LoginError
import login2.LoginResult
import strings.nullsafe
import token.AuthToken
import java.net.UnknownHostException
import java.util.Locale

/**
 * Each variant number selects one branch, and any number outside 0 to 28 falls to the playlist
 * conversion at the end. Every branch casts its argument, so a value of another type throws
 * ClassCastException.
 */
class MultiFunction(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            p1 as Pair<*, *>
            p1.second as Boolean
        }
        1 -> {
            p1 as Pair<*, *>
            p1.first
        }
        2 -> {
            p1 as Pair<*, *>
            p1.second as c5.f_2<*>
        }
        3 -> {
            p1 as Pair<*, *>
            p1.second as c5.f_2<*>?
        }
        4 -> {
            vi.b_2.c(p1 as vi.b_2, 109)
            Unit
        }
        5 -> {
            p1 as vi.b_2
            vi.b_2.b(p1)
            Unit
        }
        6 -> {
            p1 as vi.c_2
            d7.b_2.b(p1, MultiFunction(5))
            Unit
        }
        7 -> {
            p1 as vi.c_2
            d7.b_2.b(p1, MultiFunction(4))
            Unit
        }
        8 -> {
            p1 as vi.c_2
            d7.b_2.b(p1, MultiFunction(9))
            Unit
        }
        9 -> {
            (p1 as vi.b_2)
            vi.b_2.b(p1)
            Unit
        }
        10 -> {
            (p1 as CharSequence).length > 0
        }
        // Flattens every fingerprint of every complete target app into caller entries.
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val apps = p1 as List<Section>
            // Targets lacking a package name or fingerprints are dropped here, so the !! below
            // cannot throw. Fingerprints lose their colons and are lowercased: "AB:CD" becomes
            // "abcd".
            apps.mapNotNull { it.target }.filter { it.package_name != null && it.sha256_cert_fingerprints != null }
                .map { app ->
                    app.sha256_cert_fingerprints!!.map { s ->
                        CallerInfo(AppInfo(app.package_name!!.lowercase(Locale.ROOT)), s.replace(":", "").lowercase(Locale.ROOT).trim())
                    }
                }
                .flatten()
        }
        // Cycles to the next mode, wrapping around after the last one.
        12 -> {
            val modes = QueueItem.values()
            // With three modes, ordinal 2 gives (2 + 1) % 3 = 0, the first mode.
            modes[((p1 as QueueItem).ordinal + 1) % modes.size]
        }
        13 -> !(p1 as Boolean)
        14 -> LoginError(p1 as ErrorWrapper)
        15 -> p1 as LoginResult
        16 -> !(p1 as Boolean)
        17 -> p1 as Boolean
        18 -> {
            val exception = p1 as Throwable
            var errorMessage = ""
            var error: Throwable? = exception
            // Collects the messages of at most three levels of the cause chain.
            for (i in 0..2) {
                error?.let {
                    // Each message is prefixed with ". ", so two levels give ". outer. inner".
                    // Once the chain ends, later iterations add nothing.
                    errorMessage += ". ${it.message.nullsafe()}"
                    error = it.cause
                }
            }
            // The original exception is kept as the cause so its stack trace is reported.
            val fabricCatch = Throwable("TAG: UserTokenRemover , message: Remove tokens request fails , throwable message: $errorMessage throwable class: ${exception.javaClass.name}", exception)
            DebugFlags.enabled
            // Unreachable-host failures are not reported.
            if (exception !is UnknownHostException) {
                LayoutUtils.report(fabricCatch, "throwable", fabricCatch)
            }
            fabricCatch.message
            Unit
        }
        19 -> {
            p1 as Unit
            c5.e_2
        }
        20 -> {
            p1 as c5.c_2<*, *>
            when (p1) {
                is c5.b_2 -> false
                is c5.a_2 -> p1.a is KnownError
            }
        }
        21 -> {
            p1 as Pair<*, *>
            p1.second as Boolean
        }
        22 -> {
            val result: Fragment = CrossAppLoginFragment()
            // The platform keeps the arguments when the fragment is recreated.
            result.setArguments(Bundle().apply { putSerializable("token", p1 as AuthToken) })
            result
        }
        23 -> {
            (p1 as ResultEvent).code == 445
        }
        24 -> {
            p1 as PoseBuilder
            2131362751
        }
        25 -> {
            p1 as PoseBuilder
            2131623937
        }
        26 -> {
            p1 as PoseBuilder
            listOf(2131362522)
        }
        27 -> {
            d7.b_2.b(p1 as vi.c_2, MultiFunction(28))
            Unit
        }
        28 -> {
            vi.b_2.c(p1 as vi.b_2, 125)
            Unit
        }
        else -> BasicPlaylistInfo.create(p1 as PlaylistWithVideos)
    }
}
