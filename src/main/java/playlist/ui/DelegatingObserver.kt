/*
 * Adapts an observer of playlist items so it can observe music items. Subscription, completion and
 * errors pass straight to the delegate. Each music item received is discarded, and the one
 * playlist item fixed at construction is sent in its place.
 */
package playlist.ui

import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem

/**
 * Forwards all events to [delegate], emitting [playlistItem] in place of each music item.
 */
class DelegatingObserver(private val delegate: ButtonClickObserver<in PlaylistItem>,
                         private val playlistItem: PlaylistItem) : ButtonClickObserver<MusicItem> {

    override fun onComplete() {
        delegate.onComplete()
    }

    override fun onSubscribe(d: SubscriptionHandle) {
        delegate.onSubscribe(d)
    }

    override fun onNext(t: MusicItem) {
        delegate.onNext(playlistItem)
    }

    override fun onError(e: Throwable) {
        delegate.onError(e)
    }
}
