package rxutil

import com.qualarel.rx.ResponseOrError
import io.reactivex.rxjava3.core.Observable

object ObservableMapping {
    /** The data of each successful response; error responses are dropped. */
    @JvmStatic
    fun unwrap(source: Observable<out ResponseOrError<*>>): Observable<Any> =
        source.filter { it.isData }.map { it.data() as Any }
}
