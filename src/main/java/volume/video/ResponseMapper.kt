/*
 * Maps each item of an RxJava 1 response stream through VideoItemsMapper kind 3 with the given
 * factory, adapted by ActionWrapper into a map function.
 */
package volume.video

import rx.Observable
import qualarel.com.zumbacommons.extensions.Func1Adapter as ActionWrapper
import app.player3.VideoItemFactory
import app.player3.VideoItemsMapper

class ResponseMapper : (VideoItemFactory, Observable<*>) -> Observable<*> {
    override fun invoke(
        mapper: VideoItemFactory,
        responseObservable: Observable<*>
    ): Observable<*> {
        return responseObservable.map(
            ActionWrapper(VideoItemsMapper(3, mapper))
        )
    }
}
