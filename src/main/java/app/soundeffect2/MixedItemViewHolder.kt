package app.soundeffect2

import app.home2.HomePlaylistAdapterItem
import app.image.ImageLoader
import app.swipe2.BindableHolder
import app.ui.binding.CardImageTextBinding
import app.ui.binding.PreferenceLayoutBinding
import app.ui.touch.ScaleTouchListener
import com.jakewharton.rxbinding4.view.clicks
import com.qualarel.zumba.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import managers.adapter.AdapterItem

/**
 * The live part of the mixed item holder: the sound effect tile (ItemViewFactory 1) and the home
 * playlist card (ItemViewFactory 7). The other layouts of this holder (category landing, playlist
 * song volume) are in
 * held/src/main/java/app/soundeffect2/MixedItemViewHolderUncalled.kt, out of the build.
 */
class MixedItemViewHolder : BindableHolder {

    // Image loader for the image items
    val loader: Any
    val viewType: Int

    // Sound effect (ItemViewFactory 1)
    constructor(binding: PreferenceLayoutBinding, imageLoader: ImageLoader) : super(binding, 0) {
        this.viewType = 0
        loader = imageLoader
    }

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
        if (viewType == 0) return bindSoundEffect(item as SoundEffectAdapterItem)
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

    /**
     * A sound effect tile (the edit entry when the option has none): shows it, marks it when the
     * dialog's latest selection is this option, and a tap on the body selects it.
     */
    private fun bindSoundEffect(item: SoundEffectAdapterItem) {
        val ourBinding = binding as PreferenceLayoutBinding
        val option = item.soundEffectOption
        val soundEffect = option.soundEffect
        if (soundEffect == null) {
            ourBinding.image.setImageResource(R.drawable.bg_enabled_sound_effect_none)
            ourBinding.title.setText(R.string.sound_effect_none)
        } else {
            (loader as ImageLoader).load(soundEffect.thumbnailUrl).resize(48, 48).into(ourBinding.image)
            ourBinding.title.text = soundEffect.title
        }
        ourBinding.image.setBackgroundResource(R.drawable.player_item_sound_effect_background_selector)
        val selections = item.selectedSoundEffectObservable.subscribe { ourBinding.image.isSelected = it == option }
        val clicks = ourBinding.body.clicks().subscribe { item.selectedSoundEffectObserver.onNext(option) }
        (worker as CompositeDisposable).add(clicks)
        (worker as CompositeDisposable).add(io.reactivex.rxjava3.disposables.Disposable.fromAction { selections.dispose() })
    }
}
