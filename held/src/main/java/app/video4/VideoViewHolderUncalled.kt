/*
 * Binds a favourite video row. The constructor sets typeFavorite to 0, and bind routes the item to
 * bindFavoriteItem on that value. bindFavoriteItem binds the common video fields first, then
 * subscribes three observers: selection state, container clicks and action button clicks. Each
 * subscription goes into the holder's CompositeDisposable, and all three report errors to one
 * shared error consumer.
 */
package app.video4

// Parts of VideoViewHolder that no caller builds (ItemViewFactory 3/4 and VideoPlayerItemDelegate build only the
// swipeable holder; nothing builds FavoriteVideoItem): moved verbatim; out of the build.

import app.debug.DebugLog
import app.rx.disposable.CompositeDisposable
import app.rx.errors.ErrorUtils
import app.rx.observable.ObserverWrapper
import app.rx.observer.ConsumerObserver
import app.support2.Functions
import app.ui.base.ViewBinding
import app.videoitem.VideoItemStateAction
import app.videoitem.VideoItemViewHolder

internal class VideoViewHolderUncalled {
    constructor(binding: ExtendedPanelBinding, fragmentBinding: ViewBinding, imageLoader: ImageLoader) : super(binding, fragmentBinding, imageLoader) {
        this.typeFavorite = 0
    }

    /**
     * A typeFavorite other than 0 leaves the item unbound.
     */
    fun bind(item: AdapterItem) {
        when (this.typeFavorite) {
            0 -> {
                // The cast throws ClassCastException if the item is not a FavoriteVideoItem.
                val videoItem = item as FavoriteVideoItem
                bindFavoriteItem(videoItem)
            }
        }
    }

    open fun bindFavoriteItem(item: FavoriteVideoItem) {
        val binding = this.binding as ExtendedPanelBinding
        bindVideo(item)

        val onError = Functions.errorConsumer

        val selectionObserver = ConsumerObserver(LambdaAdapter(VideoItemStateAction(binding, 1), 4), onError)
        item.isSelected.subscribe(selectionObserver)
        val disposables = this.disposables as CompositeDisposable
        // All three subscriptions are registered with this one CompositeDisposable, so disposing
        // it ends all of them together.
        selectionObserver.addTo(disposables)

        val containerClicks = ConsumerObserver(LambdaAdapter(CallbackDialog(item, 0), 5), onError)
        binding.itemVideoContainer.clicks().subscribe(containerClicks)
        containerClicks.addTo(disposables)

        val itemVideoAction: View = binding.itemVideoAction
        val actionClicks = ConsumerObserver(LambdaAdapter(CallbackDialog(item, 1), 6), onError)
        itemVideoAction.clicks().subscribe(actionClicks)
        actionClicks.addTo(disposables)
        // Skips the action view's drawable state animations, so its drawables show their current
        // state at once.
        itemVideoAction.jumpDrawablesToCurrentState()
    }
}
