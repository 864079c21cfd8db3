package volume.video

import streams.Observable
import app.home.ActionWrapper
import app.player3.VideoItemFactory
import app.player3.VideoItemsMapper

/**
 * Maps every emission of the response stream to view items built with the given VideoItemFactory.
 */
class ResponseMapper : (VideoItemFactory, Observable<*>) -> Observable<*> {
    override fun invoke(
        mapper: VideoItemFactory,
        responseObservable: Observable<*>
    ): Observable<*> {
        return responseObservable.map(
            ActionWrapper(VideoItemsMapper(mapper, 3), 5)
        )
    }
}
