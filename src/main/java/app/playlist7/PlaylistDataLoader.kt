/*
 * Acts as both a Kotlin function and an RxJava Function, so it can be passed straight to an
 * operator such as switchMap. The incoming Unit is ignored; the index picks the request, and its
 * stream goes through FragmentArguments.prepare before being wrapped.
 */
package app.playlist7

import app.callbacks.RepositoryCallback
import app.navigation.FragmentArguments
import app.home.PlaylistRepository
import app.support.RequestResults
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistId

/**
 * Index 0 loads the playlist (its share text). Any other index duplicates it. Both wrap the
 * request in RequestResults.
 */
internal class PlaylistDataLoader(
    private val repository: PlaylistRepository,
    private val playlistInfo: BasicPlaylistInfo,
    private val index: Int,
) : (Unit) -> Any, io.reactivex.rxjava3.functions.Function<Unit, io.reactivex.rxjava3.core.Observable<app.either.Either<Throwable, Any>>> {

    /**
     * Returns Any so that both branches fit the Kotlin function type. apply casts the result back
     * to the Observable type.
     */
    override fun invoke(unit: Unit): Any = when (index) {
        0 -> {
            val id = playlistInfo.id
            val results = RequestResults.toResult(FragmentArguments.prepare(repository.observePlaylist(id)))
            // Completes after at most four result items, and shorter streams pass through whole.
            // The duplicate branch has no such limit.
            results.take(4)
        }
        else -> {
            val id = playlistInfo.id
            val playlistId = PlaylistId(id)
            // The repository callback with code 12 runs as a side effect on each item. Everything
            // downstream of observeOn runs on the repository's scheduler.
            val request = repository.duplicatePlaylist(id)
                .toResponseOrError()
                .callOnNext(RepositoryCallback(repository, 12))
                .observeOn(repository.scheduler)
            RequestResults.toResult(FragmentArguments.prepare(request))
        }
    }

    /** The same as the trigger's switchMap function (PlaylistViewModel). */
    @Suppress("UNCHECKED_CAST")
    override fun apply(unit: Unit) = invoke(unit) as io.reactivex.rxjava3.core.Observable<app.either.Either<Throwable, Any>>
}
