/*
 * Converts a value according to a kind number fixed at construction, so one class can serve as
 * many different converters for store and source-of-truth builders. Kinds 0, 2, 3, 9, 10 and 11
 * only cast the input to an expected type and return it unchanged. Kinds 1, 4 and 5 take a
 * CacheExpiry and build a named source of truth over its storage. Kinds 13 and 14 pass a Throwable
 * to mapError. StoreProvider uses kinds 1 to 5, and kind 1 nests kind 0.
 */
package app.coroutine3

import com.meldetor.appcompose.repository.AllRhythmsStoreType
import com.meldetor.appcompose.repository.RateLimitsStoreType
import com.meldetor.appcompose.repository.ThemesStoreType
import app.errors.mapError
import app.mapper.SotMapper
import app.sot.createSot
import app.text.CacheExpiry
import com.meldetor.appcompose.api.model.PendingAiFeedbackStatus
import com.meldetor.appcompose.api.model.SearchHints
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.appcompose.api.model.SearchVideosResponse
import kotlin.time.Duration.Companion.days

// 按编号分派 store 相关的转换逻辑
class StoreMapper(val reverseAfterAppend: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Unlisted kinds such as 6 or 12 throw IllegalArgumentException, and an input of the wrong
        // type throws ClassCastException at its cast.
        return when (reverseAfterAppend) {
            0 -> {
                // The cast checks only that the value is a List at runtime, not that its elements
                // are Strings.
                p1 as List<String>
            }

            1 -> {
                p1 as CacheExpiry
                // The themes source of truth uses kind 0 and SotMapper 29 as converters and passes
                // null as its last argument.
                createSot(
                    p1.storage,
                    "ai_playlist_themes",
                    ThemesStoreType().getType(),
                    StoreMapper(0),
                    SotMapper(29),
                    null
                )

            }

            2 -> {
                p1 as PendingAiFeedbackStatus
            }

            3 -> {
                p1 as String
            }

            4 -> {
                p1 as CacheExpiry
                createSot(
                    p1.storage,
                    "ai_rate_limits",
                    RateLimitsStoreType().getType(),
                    SotMapper(28)
                )

            }

            5 -> {
                p1 as CacheExpiry
                // Unlike the other sources of truth, all_rhythms is given a one-day duration as
                // its last argument.
                createSot(
                    p1.storage,
                    "all_rhythms",
                    AllRhythmsStoreType().getType(),
                    SotMapper(27),
                    SotMapper(26),
                    1.days
                )

            }








            9 -> {
                p1 as SearchMusicResponse
            }
            10 -> {
                p1 as SearchHints
            }
            11 -> {
                p1 as SearchVideosResponse
            }
            13 -> {
                p1 as Throwable
                mapError(p1)
            }

            14 -> {
                p1 as Throwable
                mapError(p1)
            }















            else -> throw IllegalArgumentException("StoreMapper kind $reverseAfterAppend")
        }
    }
}
