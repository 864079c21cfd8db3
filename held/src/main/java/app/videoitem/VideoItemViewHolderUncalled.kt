package app.videoitem

import com.bumptech.glide.UiSupportUtils
import disposables.DisposableSlot
import errors.Exceptions
import helpers.DebugLog
import operators.CallbackSubscriber
import Pi.ForwardingSubscriber
import app.support2.Functions

// The inlined Flowable map-and-subscribe (R8 copied RxJava's FlowableMap subscriber and Flowable.subscribe's
// NullPointerException wrapping) that VideoItemViewHolder.bindVideo ran for the isFavorite stream; written there as
// `isFavoriteObservable.map(favoriteMapper).subscribe(trackIconAction)`. Moved verbatim.
private class VideoItemViewHolderUncalledFavoriteSubscribe(val item: VideoItem, val favoriteMapper: Any, val trackIconAction: Any) {
    fun subscribe() {
            val favoriteDisposable = DisposableSlot(3)
            // Reactive Streams only allows NullPointerException out of subscribe, so other failures are wrapped in one
            try {
                val forwardingSubscriber = ForwardingSubscriber(favoriteDisposable, favoriteMapper)
                try {
                    item.isFavoriteObservable.subscribe(
                        CallbackSubscriber(forwardingSubscriber, trackIconAction, Functions.EMPTY, Functions.EMPTY_ACTION)
                    )
                } catch (e: NullPointerException) {
                    // An existing NullPointerException passes through unchanged, so it is never
                    // wrapped twice.
                    throw e
                } catch (e: Throwable) {
                    // Fatal errors are rethrown as they are; any other error is logged, then
                    // wrapped with the original kept as cause.
                    Exceptions.throwIfFatal(e)
                    DebugLog.onError(e)
                    val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    wrapped.initCause(e)
                    throw wrapped
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                DebugLog.onError(e)
                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
    }
}
