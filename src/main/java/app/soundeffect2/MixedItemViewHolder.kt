package app.soundeffect2

import app.home2.HomePlaylistAdapterItem
import app.image.ImageLoader
import app.swipe2.BindableHolder
import app.ui.binding.CardImageTextBinding
import app.ui.touch.ScaleTouchListener
import com.jakewharton.rxbinding4.view.clicks
import com.qualarel.zumba.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import managers.adapter.AdapterItem

/**
 * The live part of the mixed item holder: the home playlist card (ItemViewFactory 7). The other
 * layouts of this holder (sound effect, category landing, playlist song volume) are in
 * held/src/main/java/app/soundeffect2/MixedItemViewHolderUncalled.kt, out of the build.
 */
class MixedItemViewHolder : BindableHolder {

    // Image loader for the image items
    val loader: Any
    val viewType: Int

    // Home playlist
    constructor(binding: CardImageTextBinding, imageLoader: ImageLoader) : super(binding, 0) {
        this.viewType = 1
        loader = imageLoader
    }

    /**
     * Shows the playlist's name and image; a tap sends the playlist id to the item's observer
     * (featured, music or video playlist selected).
     */
    override fun bind(item: AdapterItem) {
        super.bind(item)
        val playlistItem = item as HomePlaylistAdapterItem
        val ourBinding = binding as CardImageTextBinding
        itemView.setOnTouchListener(ScaleTouchListener(2))
        ourBinding.title.text = playlistItem.name
        // Playlist images are loaded at 150x150 and show the playlist vector until loaded.
        (loader as ImageLoader).load(playlistItem.image)
            .resize(150, 150)
            .placeholder(R.drawable.vector_audio_playlist_item)
            .into(ourBinding.image)
        (worker as CompositeDisposable).add(
            itemView.clicks().subscribe { playlistItem.itemSelectedObserver.onNext(playlistItem.id) }
        )
    }
}
