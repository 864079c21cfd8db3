package app.playlist.reorder

import B4.a_2
import Ki.h_2
import Pi.z_2
import managers.adapter.AdapterItem
import com.bumptech.glide.d_2
import app.ui.binding.ExtendedPanelBinding
import dragsort.DragSortItemHolder
import app.playlist.PlaylistEventConsumer
import app.audio2.CheckMapper
import app.audio2.LambdaAdapter
import app.image.ImageLoader
import app.videoitem.VideoItemViewHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class PlaylistVideoReorderViewHolder(
    itemBinding: ExtendedPanelBinding,
    viewBinding: a_2,
    imageLoader: ImageLoader,
    ) : VideoItemViewHolder(itemBinding, viewBinding, imageLoader), DragSortItemHolder {

  override fun bind2(item: AdapterItem) {
    // The cast throws if anything else reaches this holder; the adapter creates it only for view
    // type 0.
    item as PlaylistVideoReorderItem
    (binding as ExtendedPanelBinding).apply {
      bindVideo(item)
      // Clicks on the row and on the drag handle
      val clicks = Observable.merge(
          d_2.J(itemVideoContainer),
          z_2(d_2.o0(itemVideoAction), LambdaAdapter(CheckMapper(2), 22), 0)
      )
      val observer = h_2(PlaylistEventConsumer(4, item, this@PlaylistVideoReorderViewHolder), Functions.ON_ERROR_MISSING)
      clicks.e(observer)
      // Registered in disposables so the click subscription is disposed with the holder's others.
      d_2.n(observer, disposables)
    }
  }
}
