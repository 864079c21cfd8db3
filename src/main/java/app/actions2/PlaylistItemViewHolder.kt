/*
 * Binds a playlist row that carries action buttons. All bind entry points go through one method
 * that fills the base playlist view and then subscribes to the "more" and remove buttons. Each
 * click is turned into an emission on an observer held by the item. Both subscriptions are added
 * to the holder's worker disposable.
 */
package app.actions2

import app.image.ImageLoader
import app.playlists2.BasePlaylistItem
import app.playlists2.PlaylistViewHolder
import app.playlists2.SimplePlaylistItem
import app.playlists2.ViewConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.qualarel.zumba.api.model.SimplePlaylist
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import app.ui.binding.SwipeItemBinding
import app.videoplaylist.PlaylistRefreshHandler
import managers.adapter.AdapterItem
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class PlaylistItemViewHolder(
        binding: SwipeItemBinding,
        imageLoader: ImageLoader,
        viewConfig: ViewConfig) : PlaylistViewHolder(binding, imageLoader, viewConfig) {
    /**
     * All three bind entry points cast to PlaylistItemWithActions and share one path. Any other item type
     * throws ClassCastException.
     */
    override fun bind(item: AdapterItem) {
        bindPlaylistItem(item as PlaylistItemWithActions)
    }

    override fun bindAvailablePlaylist(item: SimplePlaylistItem) {
        bindPlaylistItem(item as PlaylistItemWithActions)
    }

    override fun bindByViewType(item: BasePlaylistItem) {
        bindPlaylistItem(item as PlaylistItemWithActions)
    }

    /**
     * The base view is filled first through super.bindAvailablePlaylist. Then two click
     * subscriptions are made, and both are added to worker so that disposing worker ends them.
     */
    fun bindPlaylistItem(item: PlaylistItemWithActions) {
        val binding = binding as SwipeItemBinding
        super.bindAvailablePlaylist(item)
        // ON_ERROR_MISSING sends any stream error to RxJavaPlugins as an
        // OnErrorNotImplementedException instead of handling it here.
        val errorHandler = Functions.ON_ERROR_MISSING

        // Clicks on "more" are throttled so a double tap opens the menu only once
        val moreClicks = binding.playlistButtonMore.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
        // Each accepted tap pushes the bound item's playlist, cast to SimplePlaylist, into
        // moreClickObserver.
        val moreObserver = LambdaObserver<Unit>(Consumer { item.moreClickObserver.onNext(item.playlist as SimplePlaylist) }, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        moreClicks.subscribe(moreObserver)
        moreObserver.addTo(worker as CompositeDisposable)

        // Each remove click first runs through PlaylistRefreshHandler(binding, 1). Its result is
        // ignored by the observer below. Unlike "more", these clicks are not throttled.
        val removeClicks = ObservableMap(
                binding.playlistItemRemove.clicks(),
                io.reactivex.rxjava3.functions.Function<Unit, Any> { PlaylistRefreshHandler(binding, 1)(it) })
        // Forwards the item's playlistId to deletePlaylistObserver once for every remove click
        // that reaches it.
        val removeObserver = LambdaObserver<Any>(Consumer { item.deletePlaylistObserver.onNext(item.playlistId) }, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        removeClicks.subscribe(removeObserver)
        removeObserver.addTo(worker as CompositeDisposable)
    }
}
