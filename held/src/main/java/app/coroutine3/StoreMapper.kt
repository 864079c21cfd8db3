package app.coroutine3

import app.errors.mapError
import app.mapper.SotMapper
import app.result.OffsetTarget
import app.sot.createSot
import app.text.CacheExpiry
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.appcompose.api.model.PendingAiFeedbackStatus
import com.meldetor.appcompose.api.model.Rewind
import com.meldetor.appcompose.api.model.SearchHints
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.appcompose.api.model.SearchVideosResponse
import kotlin.time.Duration.Companion.days

// 按编号分派 store 相关的转换逻辑
class StoreMapper(val reverseAfterAppend: Int) : (Any?) -> Any? {
    /**
     * The id fixes the expected input type. A mismatched argument throws on the cast, so every
     * caller must pair the right id with the right value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (reverseAfterAppend) {
            0 -> {
                p1 as List<String>
            }

            // Themes use StoreMapper(0) and SotMapper(29) with a null expiry, unlike rhythms and
            // rewind, which set one.
            1 -> {
                p1 as CacheExpiry
                createSot(
                    p1.storage,
                    "ai_playlist_themes",
                    valdeDexThemesTypeToken().getType(),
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
                    rateLimitsTypeToken().getType(),
                    SotMapper(28)
                )

            }

            5 -> {
                p1 as CacheExpiry
                createSot(
                    p1.storage,
                    "all_rhythms",
                    allRhythmsTypeToken().getType(),
                    SotMapper(27),
                    SotMapper(26),
                    1.days
                )

            }

            6 -> {
                p1 as CacheExpiry
                // Reads use StoreMapper(8); the key comes from StoreMapper(7).
                createSot(
                    p1.storage,
                    "rewind",
                    rewindTypeToken().getType(),
                    StoreMapper(8),
                    StoreMapper(7),
                    rewindCacheDuration
                )

            }

            // Ignores the Unit input and always yields the fixed "rewind" key.
            7 -> {
                p1 as Unit
                "rewind"
            }

            8 -> {
                p1 as Rewind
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

            12 -> {
                (p1 as PlaylistItem).id
            }

            // Ids 13 to 16 map errors identically.
            13 -> {
                p1 as Throwable
                mapError(p1)
            }

            14 -> {
                p1 as Throwable
                mapError(p1)
            }

            15 -> {
                p1 as Throwable
                mapError(p1)
            }

            16 -> {
                p1 as Throwable
                mapError(p1)
            }

            17 -> {
                p1 as ZinVolumeResponse
                // A missing sections, musicSection or music all yield an empty list.
                p1.sections?.musicSection?.music ?: emptyList()
            }

            // Ids 18 and 19 are exact complements for any non-null string.
            18 -> {
                p1 as String
                p1.length > 0
            }

            19 -> {
                p1 as String
                p1.length == 0
            }

            // A null Int compares unequal, so null yields false here and in the other equality
            // checks.
            20 -> {
                (p1 as Int?) == 4
            }

            21 -> {
                p1 as Int?
                Unit
            }

            22 -> {
                p1 as Int?
                Unit
            }

            23 -> {
                (p1 as Int?) == 3
            }

            24 -> {
                p1 as Int?
                OffsetTarget(Unit)
            }

            25 -> {
                (p1 as Int?) == 2
            }

            // Same test as id 25.
            26 -> {
                (p1 as Int?) == 2
            }

            27 -> {
                (p1 as Int?) == 1
            }

            28 -> {
                p1 as Int?
                Unit
            }

            else -> {
                // The default branch requires Unit; any other input, including null, throws.
                p1 as Unit
                Unit
            }
        }
    }
}
