package app.lambda

import com.qualarel.zumba.audio.model.PlaylistItem
import app.download.PlaylistSyncManager
import search.history.SearchHistoryEntry
import app.functions.IndexedFunctionAdapter
import trim.TrimPresenter
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.updateTrimOption
import app.rxadapters.ConsumerAdapter
import app.preferences.AppPreferences
import app.home.RatingsRepository as MediaRatingRepository
import app.home.AnalyticsData as RatingAnalytics
import app.home.SongRatingTracker as RatingResultMapper
import app.rating.RatedMedia
import app.either.ObservableExtensions
import app.either.Success
import rating.cache.UserRating
import app.store2.LocalStore as SearchHistoryDao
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
            8 -> {
                val musicId = capture2 as String
                val manager = capture1 as PlaylistSyncManager
                manager.filesManager.findFile(musicId) != null
            }
            // TrimPresenter's save: the trim screen's playlist once, with this item's Trim option set to the range
            // picked last; PlaylistMapper 18 then saves it.
            15 -> {
                val presenter = capture1 as TrimPresenter
                val item = capture2 as PlaylistItem
                presenter.playlistState.take(1).withLatestFrom(presenter.trimRange) { state, range ->
                    // The playlist's store emits the playlist wrapped as a ResponseOrError.
                    val playlist = (if (state is com.qualarel.rx.ResponseOrError<*>) state.data() else state) as Playlist
                    playlist.copy(songs = playlist.songs?.map { song ->
                        if (song.id == item.id) song.updateTrimOption(range.first, range.second) else song
                    })
                }
            }
            25 -> {
                val rating = it as Int
                val media = capture2 as RatedMedia
                val mediaId = media.id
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
                val analyticsData = RatingAnalytics(categories, media.mediaName)
                val repository = capture1 as MediaRatingRepository
                // Mode 0 creates the rating with a POST. Any other mode updates it with a PUT.
                val single = when (repository.kind) {
                    0 -> repository.apiService.postRating(mediaId, UserRating(rating)).toSingleDefault(Unit)
                    else -> repository.apiService.putRating(mediaId, UserRating(rating)).toSingleDefault(Unit)
                }
                val observable = single.toObservable()
                val mapped = ObservableMap(
                    observable,
                    IndexedFunctionAdapter(RatingResultMapper(repository, mediaId, rating, analyticsData), 25))
                val outcomes = ObservableExtensions.asEither(mapped)
                // A rating that reached the server is recorded, so the rating prompt (CaseDispatchFunction 2) stops asking.
                outcomes.doOnNext(ConsumerAdapter(0) { if (it is Success<*>) (repository.appPreferences as AppPreferences).userAlreadyRated = true })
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
