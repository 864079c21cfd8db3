/*
 * Turns long-clicks on a playlist row, plus filtered touches on its action view, into drag-start
 * requests for the row's item. The three inherited bind entry points each cast their item to
 * PlaylistItemViewModel and hand it to bindRow. bindRow binds the song content, recolours the row
 * and subscribes to the merged events, keeping the subscription in the inherited disposables.
 */
package app.playlist

import app.apprate.CaseDispatcher
import app.dragsort.DraggableItem as DragSortViewHolder
import app.duration.BaseAdapterItem
import app.network.ViewUtils
import app.player.CallbackAdapter
import app.playlist2.PlaylistSongViewHolder
import app.ui3.getColor
import playlist.ui.PlaylistItemCell as PlaylistSongItem
import app.ui.binding.BlockableSwipeItemBinding
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.view.longClicks
import com.jakewharton.rxbinding4.view.touches
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import com.qualarel.zumba.R

class PlaylistViewHolder constructor(binding: BlockableSwipeItemBinding, swipeHelper: ViewUtils) : PlaylistSongViewHolder(binding, swipeHelper), DragSortViewHolder {
fun bindRow(a: PlaylistItemViewModel) {
                val rowBinding = this.binding as BlockableSwipeItemBinding
                // Calls the parent directly, because this class's own bindSongItem would re-enter
                // bindRow and recurse without end.
                super.bindSongItem(a)
                rowBinding.content.root.setBackgroundColor(getColor(R.color.playlist_row_background))
                val content = rowBinding.content
                val rowClicks = content.root.longClicks()
                val actionEvents = content.itemAction.touches()
                // Row clicks are merged as they are, while item-action events first pass through
                // a CallbackAdapter over CaseDispatcher(17).
                val events = Observable.merge(rowClicks, ObservableFilter(actionEvents, CallbackAdapter(CaseDispatcher(17), 8)))
                // Code 0 makes the consumer push this holder to the item's startDragObserver on
                // every event; no error handler is supplied.
                val observer = LambdaObserver(PlaylistEventConsumer(0, a, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                events.subscribe(observer)
                // Every bind adds another subscription to disposables; until they are disposed,
                // earlier bindings of this holder keep sending it to their own items.
                observer.addTo(disposables as CompositeDisposable)
    }
    override fun bindTrack(item: BaseAdapterItem) {
                this.bindRow(item as PlaylistItemViewModel)
    }
    override fun bindSongItem(item: PlaylistSongItem) {
                this.bindRow(item as PlaylistItemViewModel)
    }
    override fun bind(item: AdapterItem) {
                this.bindRow(item as PlaylistItemViewModel)
    }
}
