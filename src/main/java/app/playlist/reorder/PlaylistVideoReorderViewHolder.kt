/*
 * Shows a playlist video row and listens for drag input. After bindVideo, long clicks on the row
 * and filtered touches on the drag handle are merged into one stream and sent to a
 * PlaylistEventConsumer built from the item and this holder. The subscription is added to worker,
 * so disposing worker ends it.
 */
package app.playlist.reorder

import managers.adapter.AdapterItem
import com.jakewharton.rxbinding4.view.longClicks
import com.jakewharton.rxbinding4.view.touches
import app.ui.binding.ExtendedPanelBinding
import app.dragsort.DraggableItem as DragSortItemHolder
import app.playlist.PlaylistEventConsumer
import app.audio2.CheckMapper
import app.audio2.LambdaAdapter
import app.image.ImageLoader
import app.videoitem.VideoItemViewHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

class PlaylistVideoReorderViewHolder(
    itemBinding: ExtendedPanelBinding,
    viewBinding: ViewBinding,
    imageLoader: ImageLoader,
    ) : VideoItemViewHolder(itemBinding, viewBinding, imageLoader), DragSortItemHolder {

  override fun bind(item: AdapterItem) {
    // Binding any other item type throws ClassCastException.
    item as PlaylistVideoReorderItem
    (binding as ExtendedPanelBinding).apply {
      bindVideo(item)
      // Clicks on the row and on the drag handle
      val clicks = Observable.merge(
          itemVideoContainer.longClicks(),
          ObservableFilter(itemVideoAction.touches(), LambdaAdapter(CheckMapper(2), 22))
      )
      // Errors have no handler here and go to RxJava's global error handler.
      val observer = LambdaObserver(PlaylistEventConsumer(4, item, this@PlaylistVideoReorderViewHolder), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
      clicks.subscribe(observer)
      // Every bind adds another subscription, and each one stays in worker until worker is cleared
      // or disposed.
      observer.addTo(worker as io.reactivex.rxjava3.disposables.CompositeDisposable)
    }
  }
}
