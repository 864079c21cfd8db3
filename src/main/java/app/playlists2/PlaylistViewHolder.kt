/*
 * Binds a playlist row in a swipeable list item, with viewType choosing the path. 0 binds a
 * SimplePlaylistItem with an offline marker, 2 binds a VideoPlaylistItem with more and remove
 * buttons, and any other value uses only the shared base binding. Each path starts with
 * bindBaseItem, which runs the holder's own bind and then fills name, image, counts and duration.
 * Every click or state subscription is added to the holder's worker CompositeDisposable, so
 * disposing it stops them all.
 */
package app.playlists2

import managers.adapter.AdapterItem
import app.video.bottomsheet.ConsumerAdapter
import app.swipe2.BindableHolder
import app.image.ImageLoader
import com.qualarel.zumba.utils.DateTimeUtils
import app.ui.binding.SwipeItemBinding
import app.videoplaylist.PlaylistRefreshHandler
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import io.reactivex.rxjava3.functions.Consumer
import app.videoplaylist.VideoPlaylistItem
import app.ui3.UiViewHelpers as ViewUtils
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.qualarel.zumba.R

/**
 * Class used to display playlist items; [viewType] selects how an item is bound.
 */
open class PlaylistViewHolder(
    binding: SwipeItemBinding,
    val imageLoader: ImageLoader,
    val viewConfig: ViewConfig,
    // Only distinguishes this shared constructor's signature.
    marker: Byte,
) : BindableHolder(binding, 0) {

  /**
   * Stays 0 unless the four-argument constructor sets it, and must match the kind of item later
   * passed to bind.
   */
  var viewType: Int = 0

  constructor(
      binding: SwipeItemBinding,
      imageLoader: ImageLoader,
      viewConfig: ViewConfig,
      viewType: Int,
  ) : this(binding, imageLoader, viewConfig, 0.toByte()) {
    this.viewType = viewType
  }

  constructor(
      binding: SwipeItemBinding,
      imageLoader: ImageLoader,
      viewConfig: ViewConfig,
  ) : this(binding, imageLoader, viewConfig, 0.toByte()) {
    viewType = 0
  }

  /**
   * The cast follows viewType, so an item of the wrong class throws ClassCastException; values
   * other than 0 and 2 go through bindByViewType.
   */
  override fun bind(item: AdapterItem) {
    when (viewType) {
      0 -> {
        bindAvailablePlaylist(item as SimplePlaylistItem)
      }
      2 -> {
        bindVideoPlaylist(item as VideoPlaylistItem)
      }
      else -> {
        bindByViewType(item as BasePlaylistItem)
      }
    }
  }

  open fun bindAvailablePlaylist(item: SimplePlaylistItem) {
    val binding = this.binding as SwipeItemBinding
    bindBaseItem(item)

    // combineLatest waits until both sources have emitted, so starting with false lets the marker
    // appear before any download state arrives. For example, offline true with no download event
    // gives (true, false).
    val downloadInProgress = item.isPlaylistDownloadInProgressObservable.startWithItem(false)
    val offlineAndDownload = Observable.combineLatest(item.playlistOfflineChangedObservable, downloadInProgress, ForwardingDelegate(PairFunction, 0))
    // The marker shows only when offline is true and no download is running: (true, false) is
    // VISIBLE, while (true, true) or (false, false) is GONE.
    val onNext = Consumer<Any> { val (offline, downloading) = it as Pair<*, *>; binding.playlistItemDownloaded.visibility = if (offline == true && downloading != true) android.view.View.VISIBLE else android.view.View.GONE }
    val observer = LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    // Subscribes through a distinct-values observer, wrapping non-fatal errors the way Rx subscribe does.
    try {
      // distinctUntilChanged skips a pair equal to the previous one, so repeated states never
      // reach the view.
      offlineAndDownload.distinctUntilChanged().subscribe(observer)
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      Exceptions.throwIfFatal(e)
      RxJavaPlugins.onError(e)
      val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
      wrapped.initCause(e)
      throw wrapped
    }
    observer.addTo(worker as CompositeDisposable)
  }

  /**
   * Open for subclasses; in this class bind reaches it only for viewTypes other than 0 and 2,
   * which end in bindBaseItem.
   */
  open fun bindByViewType(item: BasePlaylistItem) {
    when (viewType) {
      0 -> bindAvailablePlaylist(item as SimplePlaylistItem)
      2 -> bindVideoPlaylist(item as VideoPlaylistItem)
      else -> bindBaseItem(item)
    }
  }

  open fun bindVideoPlaylist(item: VideoPlaylistItem) {
    val binding = this.binding as SwipeItemBinding
    bindBaseItem(item)

    val playlistButtonMore = binding.playlistButtonMore
    // throttleFirst passes the first tap and drops taps in the next 500 ms, so taps at 0, 200 and
    // 600 ms send two events.
    val moreClicks = playlistButtonMore.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
    val moreObserver = LambdaObserver<Unit>(Consumer { item.moreClickObserver.onNext(item.playlist as SimpleVideoPlaylist) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    moreClicks.subscribe(moreObserver)
    val disposables = worker as CompositeDisposable
    moreObserver.addTo(disposables)

    val playlistItemRemove = binding.playlistItemRemove
    val removeClicks = playlistItemRemove.clicks()
    // Each remove click first runs PlaylistRefreshHandler on the binding; the consumer ignores the
    // mapped value and sends only item.playlistId.
    val removeMapper = io.reactivex.rxjava3.functions.Function<Unit, Any> { PlaylistRefreshHandler(binding, 0)(it) }
    val mappedRemoveClicks: Observable<*> = ObservableMap(removeClicks, removeMapper)
    val removeObserver = LambdaObserver<Any>(Consumer { item.deletePlaylistObserver.onNext(item.playlistId) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    mappedRemoveClicks.subscribe(removeObserver)
    removeObserver.addTo(disposables)
  }

  fun bindBaseItem(item: BasePlaylistItem) {
    val itemView = itemView
    val binding = this.binding as SwipeItemBinding
    super.bind(item)
    binding.containerSwipeLayout.blockSwipe = viewConfig.isSwipeBlocked
    val playlistButtonMore = binding.playlistButtonMore
    ViewUtils.setVisibilityOrHide(playlistButtonMore, 2, viewConfig.isMoreButtonVisible)
    val name = binding.name
    name.text = item.name
    // Only the end slot can get a drawable, the spicy icon; 0 leaves the other slots empty, and
    // the end slot too for a non-spicy playlist.
    name.setCompoundDrawablesRelativeWithIntrinsicBounds(
        0, 0, if (item.spicy) R.drawable.playlist_spicy_icon else 0, 0
    )
    val playlistItemImage = binding.playlistItemImage
    imageLoader.load(item.image)
        .resize(48, 48)
        .centerCrop()
        .placeholder(R.drawable.playlist_view_holder_placeholder)
        .into(playlistItemImage)

    val songCount = item.songCount
    // viewTypes 1 and 2 count songs and others count items. songCount both picks the plural form
    // and fills in the number, so 1 gives the singular string.
    val songCountText = when (viewType) {
      1 -> {
        itemView.resources.getQuantityString(R.plurals.playlist_song_count, songCount, songCount)
      }
      2 -> {
        itemView.resources.getQuantityString(R.plurals.playlist_song_count, songCount, songCount)
      }
      else -> {
        itemView.resources.getQuantityString(R.plurals.playlist_item_count, songCount, songCount)
      }
    }
    binding.songCountView.text = songCountText

    binding.durationView.text = DateTimeUtils.getTrackTime(item.duration)

    val playlistItemBody = binding.playlistItemBody
    val bodyClicks = playlistItemBody.clicks()
    // A body tap sends item.playlist, not the item itself, to playlistSelectedObserver.
    val bodyObserver = LambdaObserver<Unit>(Consumer { item.playlistSelectedObserver.onNext(item.playlist) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    bodyClicks.subscribe(bodyObserver)
    bodyObserver.addTo(worker as CompositeDisposable)
  }
}
