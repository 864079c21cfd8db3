package app.lambda

import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.audio.model.PlaylistItem
import app.download.MusicToDownload
import app.download.PlaylistSyncManager
import format.FormatLambda
import search.history.SearchHistoryEntry
import common.LogUtils
import mappers.MapperFunction
import option.OptionFunction
import player.PlaylistItemMapper
import player.PlaylistPlayer
import app.video.bottomsheet.ConsumerAdapter
import rating.MediaLambda
import rating.MediaRatingRepository
import rating.RatingAnalytics
import rating.RatingResultMapper
import app.rating.RatedMedia
import result.Failure
import result.Outcome
import app.either.Success
import result.asObservable
import result.wrapOutcomes
import app.store2.LocalStore as SearchHistoryDao
import sync.DownloadSyncListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Single function object whose behaviour is selected by [caseIndex];
 * [capture1] and [capture2] hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the argument and both captures to the types that branch needs, so a
     * mismatched capture throws ClassCastException. Any caseIndex outside 0..28, negative ones
     * included, runs the search-history insert in the final branch.
     */
    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            7 -> {
                val results = it as List<Outcome>
                // All failures go into one log message and the failure callback fires once per
                // batch, however many URLs failed.
                if (results.any { result -> result is Failure }) {
                    val manager = capture1 as PlaylistSyncManager
                    val logger = manager.logger
                    val errors = results.mapNotNull { result ->
                        when (result) {
                            is Success -> null
                            is Failure -> result.error
                        }
                    }
                    LogUtils.logMessage(
                        logger,
                        "MusicDownloadManager",
                        "Urls failed to fetch. " + errors.joinToString(
                            transform = FormatLambda(24) as (Throwable) -> CharSequence,
                        ),
                    )
                    (manager.callbacks as DownloadSyncListener).onUrlsFetchFailed()
                }

                // Failed results contribute no URLs. Each download takes the first URL whose id
                // matches its musicId, and downloads with no match are dropped. For example, with
                // music ids a, b, c and URLs for a and c, two items remain.
                val songUrls = results.mapNotNull { result ->
                    result.valueOrNull() as List<PlaylistSongUrl>?
                }.flatten()
                val musicToDownload = capture2 as ArrayList<MusicToDownload>
                musicToDownload.map { music ->
                    val songUrl = songUrls.firstOrNull { url -> url.id == music.musicId }
                    music.copy(url = songUrl?.url)
                }.filter { music -> music.url != null }
            }
            8 -> {
                val musicId = capture2 as String
                val manager = capture1 as PlaylistSyncManager
                manager.filesManager.findFile(musicId) != null
            }
            15 -> {
                val (first, second, third) = it as Triple<*, *, *>
                val observable = (capture1 as PlaylistPlayer).playbackEvents.asObservable()
                val mapper = PlaylistItemMapper(
                    capture2 as PlaylistItem,
                    (first as Number).toInt(),
                    (second as Number).toInt(),
                    third as Boolean,
                )
                ObservableMap(observable, OptionFunction(mapper, 14))
            }
            25 -> {
                val rating = it as Int
                val media = capture2 as RatedMedia
                val mediaId = media.mediaId
                var categories = ""
                // Joins the slugs with ", " and adds no trailing separator. For example, slugs
                // yoga, dance, hiit give "yoga, dance, hiit", and no categories give "".
                media.categories.forEachIndexed { index, category ->
                    categories = if (index < media.categories.lastIndex) {
                        "$categories${category.slug}, "
                    } else {
                        "$categories${category.slug}"
                    }
                }
                val analyticsData = RatingAnalytics(categories, media.analyticsLabel)
                val repository = capture1 as MediaRatingRepository
                // Mode 0 creates the rating with a POST. Any other mode updates it with a PUT.
                val single = when (repository.mode) {
                    0 -> repository.api.postRating(mediaId, rating).d(Unit)
                    else -> repository.api.putRating(mediaId, rating).d(Unit)
                }
                val observable = single.i()
                val mapped = ObservableMap(
                    observable,
                    MapperFunction(RatingResultMapper(repository, mediaId, rating, analyticsData)))
                val outcomes = mapped.wrapOutcomes()
                Pi.s_2(outcomes, ConsumerAdapter(0, MediaLambda(repository, 7)), Functions.EMPTY_ACTION, Functions.emptyConsumer())
            }
            else -> {
                val connection = it as androidx.sqlite.SQLiteConnection
                val insertAdapter = (capture1 as SearchHistoryDao).insertAdapter
                val entry = capture2 as SearchHistoryEntry?
                if (entry != null) {
                    // Room's inlined insert: the adapter's INSERT OR REPLACE INTO `search_history` (`phrase`,`date`), bound and stepped.
                    insertAdapter.insert(connection, entry)
                }
                Unit
            }
        }
    }
}
