/*
 * Bundles several unrelated one-argument conversions into one Function1, and the variant number
 * given at construction picks which one runs. Each branch casts its argument to the type it
 * expects, so a caller must pair a variant with the matching input or a ClassCastException is
 * thrown. Any variant not listed falls through to building a BasicPlaylistInfo from a
 * PlaylistWithVideos.
 */
package app.dispatch8

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obtatra.AppInfo
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.login2.CrossAppLoginFragment
import app.ui.layout.LayoutUtils
import app.obtatra.caller.CallerInfo
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.meldetor.auth.ipcservice.model.Section
import config.DebugFlags
import app.auth.AuthToken
import app.either.NoDeviceOption
import java.net.UnknownHostException
import java.util.Locale

class MultiFunction(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val apps = p1 as List<Section>
            // Keeps only targets that have both a package name and fingerprints, then emits one
            // CallerInfo per fingerprint with the package name lowercased and the fingerprint
            // stripped of colons, lowercased and trimmed, so "AB:CD" becomes "abcd".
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
            val modes = RepeatMode.values()
            modes[((p1 as RepeatMode).ordinal + 1) % modes.size]
        }
        18 -> {
            val exception = p1 as Throwable
            var errorMessage = ""
            var error: Throwable? = exception
            // Collects the messages of at most three levels of the cause chain.
            for (i in 0..2) {
                error?.let {
                    errorMessage += ". ${it.message.orEmpty()}"
                    error = it.cause
                }
            }
            // The new throwable keeps the original as its cause and puts the collected cause
            // messages and the original class name into its message.
            val fabricCatch = Throwable("TAG: UserTokenRemover , message: Remove tokens request fails , throwable message: $errorMessage throwable class: ${exception.javaClass.name}", exception)
            DebugFlags.enabled
            // Unknown-host failures are not reported.
            if (exception !is UnknownHostException) {
                LayoutUtils.report(fabricCatch, "throwable", fabricCatch)
            }
            fabricCatch.message
            Unit
        }
        19 -> {
            p1 as Unit
            NoDeviceOption
        }
        22 -> {
            val result: Fragment = CrossAppLoginFragment()
            // The token travels as a serializable fragment argument under the key "token".
            result.setArguments(Bundle().apply { putSerializable("token", p1 as AuthToken) })
            result
        }
        else -> BasicPlaylistInfo.create(p1 as PlaylistWithVideos)
    }
}
