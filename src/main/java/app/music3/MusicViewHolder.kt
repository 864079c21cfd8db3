/*
 * Binds a swipeable track row, with mode picking the path: mode 0 casts each item to
 * MusicItemViewModel, runs the base track binding, then subscribes to isAdded to drive the action
 * button's selected state. Other modes defer to TrackViewHolder. The first constructor takes mode
 * from the caller; the second fixes it at 2 with a blue right-arrow swipe look.
 */
package app.music3

import app.duration.BaseAdapterItem
import app.network.ViewUtils
import io.reactivex.rxjava3.internal.functions.Functions
import app.swipe2.Swipable
import app.swipe2.TrackViewHolder
import com.qualarel.zumba.R
import app.ui.binding.BlockableSwipeItemBinding
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.kotlin.addTo

open class MusicViewHolder : TrackViewHolder {

    val mode: Int

    /**
     * @constructor Create music item view holder
     *
     * @param binding item UI view
     */
    constructor(binding: BlockableSwipeItemBinding, viewUtils: ViewUtils, kind: Int) : super(
        binding,
        viewUtils
    ) {
        this.mode = kind
    }

    constructor(binding: BlockableSwipeItemBinding) : super(
        binding,
        Swipable(R.drawable.right_arrow_blue, R.color.mu_faded_blue)
    ) {
        this.mode = 2
    }

    override fun bind(item: AdapterItem) {
        when (mode) {
            0 -> bindItem(item as MusicItemViewModel)
            else -> super.bind(item)
        }
    }

    /**
     * Binds the item; in mode 0 it also tracks whether the track is added to the playlist.
     */
    override fun bindTrack(item: BaseAdapterItem) {
        when (mode) {
            0 -> bindItem(item as MusicItemViewModel)
            else -> super.bindTrack(item)
        }
    }

    open fun bindItem(item: MusicItemViewModel) {
        val binding = this.binding as BlockableSwipeItemBinding
        super.bindTrack(item)

        val subscription = item.isAdded.subscribe(
            { BindingAction(binding, 0)(it) },
            Functions.ERROR_CONSUMER
        )
        // Kept in the inherited disposables so the holder's own disposal also ends this
        // subscription.
        subscription.addTo(disposables)

        // Skips the selected-state transition so a recycled row shows the current state at once.
        binding.content.itemAction.jumpDrawablesToCurrentState()
    }
}
