/*
 * Packs many one-argument functions into one class, with kind choosing the branch: pass-through
 * casts, field extractors, ResultEvent code checks, error reporters that record a Throwable and
 * return Unit, and two store builders. Kinds 6 and 20 build store sources, creating kinds 7 and 8,
 * or kind 21, as their key generators and mappers. Any kind above 28 or below 0 runs the else
 * check on a ResultEvent.
 */
package app.home

import android.net.Uri
import arrow.core.Option as BreakTimeOption
import app.logging.recordThrowable
import app.events.ResultEvent
import app.sot.createSot
import app.storage.StoreBuilder
import app.text.NullSafeStrings
import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.api.model.HomeResponse
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse
import com.qualarel.zumba.api.model.MusicUrl
import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.api.model.WaveformUrl
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken
import java.net.UnknownHostException
import java.util.Locale

/** Function objects selected by [kind]. */
class PipelineFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its kind expects, so a wrong input throws
     * ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 records nothing for a null error or an UnknownHostException, and returns Unit
            // in every case.
            val error = p1 as Throwable?
            if (error != null && error !is UnknownHostException) {
                val header = "TAG: soundEffectsDownloadManager , message: " +
                    ("Error while downloading sound effect with message: " + error.message) +
                    " , throwable message: "
                // messages of the error and at most two of its causes
                var causes = ""
                var cause: Throwable? = error
                var depth = 0
                // For error "a" caused by "b" with no further cause, causes becomes ". a. b"; a
                // cause with a null message adds just ". ".
                while (depth < 3 && cause != null) {
                    causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                    cause = cause.cause
                    depth++
                }
                // The original error is the report's cause, so its stack trace travels with the
                // recorded report.
                val report = Throwable(header + causes + " throwable class: " + error.javaClass.name, error)
                recordThrowable(report, "throwable", report)
                report.message
            }
            Unit
        }
        // UserSessionState maps its access token option through kind 1, turning an empty option
        // into null.
        1 -> (p1 as BreakTimeOption<*>).orNull() as String?
        2 -> p1 as Boolean
        3 -> p1 as Boolean
        4 -> p1 as List<*>
        5 -> p1 as List<*>
        6 -> {
            val builder = p1 as StoreBuilder
            // Kind 6 builds the HomeResponse store source, with kind 7 as key generator and kind 8
            // as response mapper.
            val keyGenerator = PipelineFunction(kind = 7)
            val responseMapper = PipelineFunction(kind = 8)
            val sourceFactory = builder.sourceFactory
            val type = object : TypeToken<HomeResponse>() {}.type
            createSot(sourceFactory, null, type, responseMapper, keyGenerator, null)
        }
        7 -> {
            p1 as Unit
            // The key follows the default locale, so "en-US" gives "homeen-US" and each language
            // caches its own home response.
            val languageTag = Locale.getDefault().toLanguageTag()
            val key = "home" + languageTag
            // type of the cached entry; only the key is returned
            object : TypeToken<HomeResponse>() {}.type
            key
        }
        8 -> p1 as HomeResponse
        9 -> {
            p1 as Throwable
            Unit
        }
        10 -> (p1 as List<*>).isNotEmpty()
        11 -> {
            // Unlike kind 0, kinds 11 and 22 also record a null error, with no causes in the
            // message; only UnknownHostException is skipped.
            val error = p1 as Throwable?
            var message = "TAG: LocalMusicBpmDao , message: Can't open analyzer , throwable message: "
            if (error != null) {
                var causes = ""
                var cause: Throwable? = error
                var depth = 0
                while (depth < 3 && cause != null) {
                    causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                    cause = cause.cause
                    depth++
                }
                message = "TAG: LocalMusicBpmDao , message: Can't open analyzer , throwable message: " +
                    causes + " throwable class: " + error.javaClass.name
            }
            val report = Throwable(message, error)
            if (error !is UnknownHostException) {
                recordThrowable(report, "throwable", report)
            }
            report.message
            Unit
        }
        12 -> (p1 as Map<*, *>).values.toList()
        13 -> {
            p1 as Int
            "?"
        }
        14 -> (p1 as MusicMigrationIdsResponse).externalIds
        // The first element that is not a PlaylistSongUrl throws.
        15 -> (p1 as List<*>).map { it as PlaylistSongUrl }
        // Only the first MusicUrl is used; an empty list throws IndexOutOfBoundsException.
        16 -> Uri.parse(((p1 as List<*>)[0] as MusicUrl).assetUrl)
        17 -> (p1 as WaveformUrl).url
        18 -> p1 as Playlist
        19 -> (p1 as List<*>).size
        20 -> {
            // Kind 20 is the user store builder that UserRepository passes to createStore; its key
            // is always "userV2" from kind 21, so one entry is kept whatever the locale.
            val builder = p1 as StoreBuilder
            val keyGenerator = PipelineFunction(kind = 21)
            val responseMapper = UserResponseIdentity.IDENTITY
            val sourceFactory = builder.sourceFactory
            val type = object : TypeToken<UserResponse>() {}.type
            createSot(sourceFactory, null, type, { responseMapper(it as UserResponse) }, keyGenerator, null)
        }
        21 -> {
            p1 as Unit
            "userV2"
        }
        22 -> {
            val error = p1 as Throwable?
            var message = "TAG: ImageCaptureManager , message: error while capturing photo  , throwable message: "
            if (error != null) {
                var causes = ""
                var cause: Throwable? = error
                var depth = 0
                while (depth < 3 && cause != null) {
                    causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                    cause = cause.cause
                    depth++
                }
                message = "TAG: ImageCaptureManager , message: error while capturing photo  , throwable message: " +
                    causes + " throwable class: " + error.javaClass.name
            }
            val report = Throwable(message, error)
            if (error !is UnknownHostException) {
                recordThrowable(report, "throwable", report)
            }
            report.message
            Unit
        }
        // Kinds 23 and 26 test the same request code, as do kinds 25 and 28.
        23 -> (p1 as ResultEvent).requestCode == 15
        24 -> (p1 as ResultEvent).resultCode == 0
        25 -> (p1 as ResultEvent).requestCode == 69
        26 -> (p1 as ResultEvent).requestCode == 15
        27 -> {
            val event = p1 as ResultEvent
            // Both the result code and a non-null intent must match.
            event.resultCode == -1 && event.intent != null
        }
        28 -> (p1 as ResultEvent).requestCode == 69
        else -> {
            val requestCode = (p1 as ResultEvent).requestCode
            requestCode == 16 || requestCode == 15
        }
    }
}
