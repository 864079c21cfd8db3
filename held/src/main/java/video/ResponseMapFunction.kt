package video

import app.player3.ItemsMappingFunction
import app.player3.VideoItemsMapper
import functions.FunctionAdapter
import io.reactivex.rxjava3.core.Observable

/**
 * Expects a VideoItemsMapper and an Observable of responses. Other argument types throw
 * ClassCastException. Returns a new mapped Observable.
 */
internal class ResponseMapFunction : Function2<Any, Any, Any?> {
    override fun invoke(mapper: Any, responseObservable: Any): Any {
        val itemsMapper = mapper as VideoItemsMapper
        val responses = responseObservable as Observable<*>
        return responses.map(FunctionAdapter(ItemsMappingFunction(itemsMapper, 2), 16))
    }
}
