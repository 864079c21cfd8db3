/*
 * Binds four kinds of list rows with one holder class. Each constructor fixes viewType and stores
 * either an ImageLoader or a Scheduler in loader, and bind2 branches on viewType to cast the item
 * and binding to the matching pair. Three branches fill an image and title and forward clicks. The
 * last branch sets a volume slider and wires the preview, playing, slider and click streams to the
 * item's subjects. Every subscription made in bind2 is added to the holder's disposables set, and
 * a wrong item type for the constructor used throws ClassCastException.
 */
package app.soundeffect2

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapters.ObserverAdapter
import app.dravomex.DravoMexItem
import app.clickhandlers.ClickConsumer
import app.clicks.ItemClickAction
import app.consumers.LambdaConsumer
import app.disposables.DisposableSet
import app.errors.Exceptions
import app.forwarding.ClickForwarder
import app.handlers.BindingCallback
import app.home2.HomePlaylistAdapterItem
import app.image.ImageLoader
import managers.adapter.AdapterItem
import app.observers.LambdaObserver
import app.operators.FilterSubscriber
import app.plugins.ErrorHooks
import app.predicates.LambdaAdapter
import app.rxutils.Disposables
import app.selection.SoundEffectSelectionBinder
import app.sources.CreateObservable
import io.reactivex.rxjava3.internal.functions.Functions
import app.toggles.BindingToggle
import app.ui.touch.ScaleTouchListener
import io.reactivex.rxjava3.core.Scheduler
import app.ui3.UiViewHelpers as UiHelpers
import app.utils.RangeMath
import app.viewext.ViewVisibility
import app.swipe2.BindableHolder
import audioplayer.AudioState
import audioplayer.ItemPredicate
import audioplayer.PlaylistItemModel
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getVolumeOption
import app.ui.binding.CardImageTextBinding
import app.ui.binding.ImageCardItemBinding
import app.ui.binding.PreferenceLayoutBinding
import app.ui.binding.VolumeItemLayoutBinding
import com.bumptech.glide.d_2
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class MixedItemViewHolder : BindableHolder<ViewBinding, AdapterItem> {

    companion object {
        /**
         * Walks the tree depth first, setting each child before its parent. Enabled and focusable
         * both follow the flag, so a disabled row also cannot take focus. A plain View is treated
         * as a one-node tree.
         */
        @JvmStatic
        fun setEnabledRecursively(view: View, enabled: Boolean) {
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    setEnabledRecursively(child, enabled)
                }
            }
            view.isEnabled = enabled
            view.isFocusable = enabled
        }
    }

    // Image loader for the image items, ui scheduler for the volume item
    val loader: Any
    /**
     * Set only by the constructors, as 0 to 3. bind2 treats 0, 1 and 2 as image rows and any other
     * value as the volume row.
     */
    val viewType: Int

    // Sound effect
    constructor(binding: PreferenceLayoutBinding, imageLoader: ImageLoader) : super(binding, 0) {
        this.viewType = 0
        loader = imageLoader
    }

    // Home playlist
    constructor(binding: CardImageTextBinding, imageLoader: ImageLoader) : super(binding, 0) {
        this.viewType = 1
        loader = imageLoader
    }

    // Category landing
    constructor(binding: ImageCardItemBinding, imageLoader: ImageLoader) : super(binding, 0) {
        this.viewType = 2
        loader = imageLoader
    }

    // Playlist song volume
    constructor(binding: VolumeItemLayoutBinding, uiScheduler: Scheduler) : super(binding, 0) {
        this.viewType = 3
        loader = uiScheduler
    }

    /**
     * Must receive the item type that matches the constructor. For example, a holder built with
     * VolumeItemLayoutBinding takes the else branch and casts ourItem to PlaylistItemModel. Each
     * branch calls super.bind2 with the cast item before touching views.
     */
    override fun bind2(ourItem: AdapterItem) {
        when (viewType) {
            0 -> {
                val soundEffectItem = ourItem as SoundEffectAdapterItem
                val ourBinding = binding as PreferenceLayoutBinding
                super.bind2(soundEffectItem)
                val soundEffectOption = soundEffectItem.soundEffectOption
                val soundEffect = soundEffectOption.soundEffect
                // A null soundEffect is the none option: it shows a fixed drawable and string
                // instead of a thumbnail, and later picks the cancel background selector.
                val isNone = soundEffect == null
                if (isNone) {
                    ourBinding.image.setImageDrawable(
                        UiHelpers.getDrawable(this, R.drawable.bg_enabled_sound_effect_none)
                    )
                    ourBinding.title.setText(R.string.sound_effect_none)
                } else {
                    // Non-null here because isNone is false. The thumbnail is requested at 48 by
                    // 48 with a circle crop, then into targets the image view.
                    val thumbnailUrl = soundEffect!!.thumbnailUrl
                    val imageLoader = loader as ImageLoader
                    imageLoader.load(thumbnailUrl)
                    imageLoader.resize(48, 48)
                    imageLoader.options.circleCrop = true
                    imageLoader.into(ourBinding.image)
                    ourBinding.title.text = soundEffect.title
                }
                ourBinding.image.background = UiHelpers.getDrawable(
                    this,
                    if (isNone) R.drawable.player_item_cancel_sound_effect_background_selector else R.drawable.player_item_sound_effect_background_selector
                )
                // Each value from selectedSoundEffectObservable goes to a
                // SoundEffectSelectionBinder given this row's option, the none flag, the binding
                // and the holder. Errors are not handled here: ON_ERROR_MISSING sends them to
                // RxJava's global error handler.
                val selectionConsumer =
                    ConsumerWrapper(SoundEffectSelectionBinder(soundEffectOption, isNone, ourBinding, this), 0)
                val selectedSoundEffect = soundEffectItem.selectedSoundEffectObservable
                val selectionObserver = LambdaObserver(selectionConsumer, Functions.ON_ERROR_MISSING)
                selectedSoundEffect.subscribe(selectionObserver)
                // Both subscriptions of this branch go into the holder's disposables set once they
                // are live.
                val compositeDisposable = disposables as DisposableSet
                selectionObserver.addTo(compositeDisposable)
                // Clicks on the body view, not the whole row, become an ItemClickAction for this
                // item.
                val bodyClicks = ourBinding.body.clicks()
                val clickObserver = LambdaObserver(
                    ConsumerWrapper(ItemClickAction(soundEffectItem, 28), 1),
                    Functions.ON_ERROR_MISSING
                )
                bodyClicks.subscribe(clickObserver)
                clickObserver.addTo(compositeDisposable)
            }
            1 -> {
                val playlistItem = ourItem as HomePlaylistAdapterItem
                val ourBinding = binding as CardImageTextBinding
                super.bind2(playlistItem)
                // Both image rows scale on touch; this one listens for clicks on itemView, while
                // the category row listens on binding.root.
                val view = itemView
                view.setOnTouchListener(ScaleTouchListener(2))
                ourBinding.title.text = playlistItem.name

                // Home playlist and category rows load their image the same way: 150 by 150, the
                // audio playlist vector as placeholder, with rounded corners.
                val imageLoader = loader as ImageLoader
                imageLoader.load(playlistItem.image)
                imageLoader.resize(150, 150)
                imageLoader.placeholder(R.drawable.vector_audio_playlist_item)
                imageLoader.options.roundedCorners = true
                imageLoader.into(ourBinding.image)
                val clicks = view.clicks()
                val clickObserver = LambdaObserver(
                    LambdaConsumer(29, ClickForwarder(playlistItem, 9)),
                    Functions.ON_ERROR_MISSING
                )
                clicks.subscribe(clickObserver)
                Disposables.addTo(clickObserver, disposables as DisposableSet)
            }
            2 -> {
                val categoryItem = ourItem as DravoMexItem
                val ourBinding = binding as ImageCardItemBinding
                super.bind2(categoryItem)
                itemView.setOnTouchListener(ScaleTouchListener(2))
                val category = categoryItem.category
                ourBinding.title.text = category.name
                val imageUrl = category.image
                val imageLoader = loader as ImageLoader
                imageLoader.load(imageUrl)
                imageLoader.resize(150, 150)
                imageLoader.placeholder(R.drawable.vector_audio_playlist_item)
                imageLoader.options.roundedCorners = true
                imageLoader.into(ourBinding.image)

                val clicks = ourBinding.root.clicks()
                val clickObserver = LambdaObserver(
                    ClickConsumer(22, ClickForwarder(categoryItem, 16)),
                    Functions.ON_ERROR_MISSING
                )
                clicks.subscribe(clickObserver)
                clickObserver.addTo(disposables as DisposableSet)
            }
            else -> {
                val volumeItem = ourItem as PlaylistItemModel
                val ourBinding = binding as VolumeItemLayoutBinding
                super.bind2(volumeItem)
                val item: PlaylistItem = volumeItem.playlistItem
                // The zin logo follows isZinSong, with code 4 passed for the other case.
                ViewVisibility.setVisibleOr(ourBinding.zinLogo, 4, item.getMusicItem().isZinSong())
                val option = item.getVolumeOption()
                // Without a volume option the slider shows the mapping of 1f. Otherwise the
                // option's player volume is mapped from AudioState.playerRange into
                // AudioState.sliderRange before setValue.
                var volume = 1f
                if (option != null) {
                    volume = option.getPlayerVolumeValue()
                }
                ourBinding.asSequence.setValue(
                    RangeMath.mapToRange(volume, AudioState.playerRange, AudioState.sliderRange)
                )

                // Each preview emission is handed to a BindingCallback built with this holder and
                // the item.
                val previewObserver = LambdaObserver(
                    ObserverAdapter(BindingCallback(20, this, volumeItem), 17),
                    Functions.ON_ERROR_MISSING
                )
                val preview = volumeItem.preview
                preview.subscribe(previewObserver)
                val compositeDisposable = disposables as DisposableSet
                previewObserver.addTo(compositeDisposable)

                // Only currentSongPlaying values that pass ItemPredicate(volumeItem, 1) reach the
                // BindingToggle on this binding.
                val playingFilter = LambdaAdapter(ItemPredicate(volumeItem, 1), 17)
                val currentSongPlaying = volumeItem.currentSongPlaying
                val playingObserver = LambdaObserver(
                    ObserverAdapter(BindingToggle(ourBinding, 28), 18),
                    Functions.ON_ERROR_MISSING
                )
                // Only NullPointerException may escape a reactive-streams subscribe
                try {
                    currentSongPlaying.subscribe(FilterSubscriber(playingObserver, playingFilter, 1))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Non-fatal failures are reported to ErrorHooks, then rethrown as the cause of
                    // a NullPointerException. Fatal ones leave through throwIfFatal, and an
                    // original NullPointerException is rethrown unchanged.
                    Exceptions.throwIfFatal(e)
                    ErrorHooks.onError(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                // The observer joins the disposables set only after subscribe returns normally; if
                // subscribe throws, nothing is added.
                playingObserver.addTo(compositeDisposable)

                // Slider changes built from the binding are passed with preview to d_2.a0 and
                // throttled at 250 ms on loader. The volume constructor fills loader with a
                // Scheduler; a holder built with an ImageLoader would fail this cast.
                val sliderChanges = CreateObservable(LambdaAdapter(ourBinding, 18), 1)
                val throttledChanges = d_2.a0(sliderChanges, preview)
                    .throttle(250L, TimeUnit.MILLISECONDS, loader as Scheduler)
                // Values that pass ItemPredicate(volumeItem, 0) are pushed into
                // volumeItem.volumeSubject.
                val volumeFilter = LambdaAdapter(ItemPredicate(volumeItem, 0), 15)
                val volumeObserver = LambdaObserver(
                    ObserverAdapter(volumeItem.volumeSubject::onNext, 15),
                    Functions.ON_ERROR_MISSING
                )
                // Same error wrapping as the playing subscription above.
                try {
                    throttledChanges.subscribe(FilterSubscriber(volumeObserver, volumeFilter, 1))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    ErrorHooks.onError(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                volumeObserver.addTo(compositeDisposable)

                // Row clicks go with preview through d_2.a0. Those accepted by BindingCallback(21,
                // volumeItem, ourBinding) are pushed into onAudioPreviewSubject.
                val rootClicks = d_2.a0(ourBinding.root.clicks(), preview)
                val previewFilter = LambdaAdapter(BindingCallback(21, volumeItem, ourBinding), 16)
                val previewClickObserver = LambdaObserver(
                    ObserverAdapter(volumeItem.onAudioPreviewSubject::onNext, 16),
                    Functions.ON_ERROR_MISSING
                )
                try {
                    rootClicks.subscribe(FilterSubscriber(previewClickObserver, previewFilter, 1))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    ErrorHooks.onError(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                previewClickObserver.addTo(compositeDisposable)
            }
        }
    }
}
