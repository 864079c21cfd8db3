package favorites

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Observable

/** The favourite changes that succeeded: (media id, now a favourite). */
fun Observable<Either<Throwable, Pair<String, Boolean>>>.toFavoriteChanges(): Observable<Pair<String, Boolean>> =
    ObservableExtensions.successes(this)

/** Whether each successful change made the media a favourite (true) or removed it (false). */
fun Observable<Either<Throwable, Pair<String, Boolean>>>.toFavoriteEvents(): Observable<Boolean> =
    toFavoriteChanges().map { (_, isFavorite) -> isFavorite }
