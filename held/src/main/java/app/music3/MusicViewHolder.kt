package app.music3

import app.disposables.CompositeDisposable
import app.duration.BaseAdapterItem
import app.network.ViewUtils
import app.soundeffect2.DispatchingConsumer
import app.subscriptions.ObservableSubscription
import app.support2.Functions
import app.swipe2.Swipable
import app.swipe2.TrackViewHolder
import com.qualarel.zumba.R
import app.ui.binding.BlockableSwipeItemBinding
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Row holder for music tracks. Kind 0 also shows whether the track is added to the playlist.
 */
open class MusicViewHolder : TrackViewHolder {

    val kind: Int

    /**
     * @constructor Create music item view holder
     *
     * @param binding item UI view
     */
    constructor(binding: BlockableSwipeItemBinding, viewUtils: ViewUtils, kind: Int) : super(
        binding,
        viewUtils
    ) {
        this.kind = kind
    }

    constructor(binding: BlockableSwipeItemBinding) : super(
        binding,
        Swipable(R.drawable.right_arrow_blue, R.color.mu_faded_blue)
    ) {
        // Holders built without ViewUtils use the blue right-arrow swipe and the base binding.
        this.kind = 2
    }

    override fun bind(item: AdapterItem) {
        when (kind) {
            // Mode 0 requires a MusicItemViewModel. Any other item type throws ClassCastException.
            0 -> bindItem(item as MusicItemViewModel)
            else -> super.bind(item)
        }
    }

    /**
     * Binds the item; in mode 0 it also tracks whether the track is added to the playlist.
     */
    override fun bindTrack(item: BaseAdapterItem) {
        when (kind) {
            0 -> bindItem(item as MusicItemViewModel)
            else -> super.bindTrack(item)
        }
    }

    open fun bindItem(item: MusicItemViewModel) {
        val binding = this.binding as BlockableSwipeItemBinding
        // The base track binding runs before the playlist subscription is added.
        super.bindTrack(item)

        val subscription = ObservableSubscription(
            DispatchingConsumer(BindingAction(binding, 0), 6),
            Functions.ERROR_CONSUMER
        )
        item.isAdded.subscribe(subscription)
        subscription.addTo(disposables as CompositeDisposable)

        // Skips the selection transition so a recycled row shows the current added state at once.
        binding.content.addButton.jumpDrawablesToCurrentState()
    }
}
