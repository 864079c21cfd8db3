package app.actions2

import app.image.ImageLoader
import app.effects.SearchEvent
import app.observers.CallbackObserver
import app.playlists2.BasePlaylistItem
import app.playlists2.PlaylistViewHolder
import app.playlists2.SimplePlaylistItem
import app.playlists2.ViewConfig
import com.qualarel.zumba.dagger.ComputationScheduler
import Pi.MapObservable
import io.reactivex.rxjava3.internal.functions.Functions
import app.swipe2.ActionConsumer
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
     * All three bind entry points cast to PlaylistItem2 and share one path. Any other item type
     * throws ClassCastException.
     */
    override fun bind(item: AdapterItem) {
        bindPlaylistItem(item as PlaylistItem2)
    }

    override fun bindPlaylist(item: SimplePlaylistItem) {
        bindPlaylistItem(item as PlaylistItem2)
    }

    override fun bindItem(item: BasePlaylistItem) {
        bindPlaylistItem(item as PlaylistItem2)
    }

    fun bindPlaylistItem(item: PlaylistItem2) {
        val binding = binding as SwipeItemBinding
        // This must be the super call: the bindPlaylist override in this class routes back here
        // and would recurse.
        super.bindPlaylist(item)
        val errorHandler = Functions.ON_ERROR_MISSING

        // Clicks on "more" are throttled so a double tap opens the menu only once
        val moreClicks = binding.playlistButtonMore.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, ComputationScheduler.instance)
        // The two PlaylistItemAction indexes, 0 and 1, tell the "more" action apart from the
        // "remove" action for the same item.
        val moreObserver = CallbackObserver(ActionConsumer(PlaylistItemAction(item, 0), 11), errorHandler)
        moreClicks.subscribe(moreObserver)
        moreObserver.addTo(disposables)

        val removeClicks = MapObservable(
                binding.playlistItemRemove.clicks(),
                SearchEvent(PlaylistRefreshHandler(binding, 1), 0.toByte()),
                2)
        val removeObserver = CallbackObserver(ActionConsumer(PlaylistItemAction(item, 1), 12), errorHandler)
        removeClicks.subscribe(removeObserver)
        removeObserver.addTo(disposables)
    }
}
