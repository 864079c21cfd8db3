package video

import app.player3.VideoItemFactory
import app.player3.VideoItemsMapper as ItemsMappingFunction
import qualarel.com.zumbacommons.extensions.Func1Adapter as FunctionAdapter
import rx.Observable

/**
 * Maps every category response of the stream to its video items, built with the given
 * VideoItemFactory (VideoItemsMapper branch 2). Returns a new mapped Observable.
 */
internal class ResponseMapFunction : (VideoItemFactory, Observable<*>) -> Observable<*> {
    override fun invoke(mapper: VideoItemFactory, responseObservable: Observable<*>): Observable<*> {
        val itemsMapper = mapper
        val responses = responseObservable
        return responses.map(FunctionAdapter(ItemsMappingFunction(2, itemsMapper)))
    }
}
