package app.prefs

import app.either.Left
import app.either.Success
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.ZinMusic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * The trending session-store mapping, kept beside its only caller (TrendingMusicPresenter).
 */
object TrendingSessionMapping {
        @JvmStatic
        // Each ResponseOrError of the trending store becomes an Either (data -> Success with the songs as MusicItem,
        // error -> Left), what the category player's successes / failures split.
        fun mapWithBuffer(source: Observable<Any>): Observable<Any> =
            ObservableMap(source, Function<Any, Any> { r -> (r as ResponseOrError<*>).let { if (it.isData) Success((it.data() as List<ZinMusic>).map { song -> song.toMusicItem() }) else Left(it.error()) } })
}
