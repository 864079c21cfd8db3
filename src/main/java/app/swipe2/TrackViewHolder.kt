/*
 * Binds a music track row that has a swipe action and keeps its views in step with the item's
 * reactive streams. The constructor picks fixed or swipeable mode from the item configuration
 * once. bindTrack then fills the labels, source icon and badges from the track. It also subscribes
 * to the item's click, added, removed, like, playing, state, favorite and loading-result streams.
 * Each subscription is added to disposables, so it lives until that container is cleared or
 * disposed.
 */
package app.swipe2

import android.view.View.INVISIBLE
import app.duration.BaseAdapterItem
import app.network.ViewUtils
import app.ui.binding.BlockableSwipeItemBinding
import app.ui3.getColor
import app.ui3.getString
import app.views.setVisibilityOrDefault
import app.ui3.setVisibilityOrHide
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import java.util.concurrent.TimeUnit
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

abstract class TrackViewHolder(binding: BlockableSwipeItemBinding, itemConfiguration: ViewUtils) : BindableSwipeletViewHolder(binding, 0) {

    /**
     * Updated from each loading-progress value in bindTrack, so it is true while the track reports
     * loading.
     */
    @JvmField
    var isActive = false

    init {
        val swipeLoaderContainer = binding.swipeLayout
        val layout = binding.content
        // Only NoSwipe and Swipable change anything here; any other configuration leaves swipe
        // blocking and both icons untouched.
        when (itemConfiguration) {
            is NoSwipe -> {
                swipeLoaderContainer.blockSwipe = true
                layout.itemAction.setImageResource(itemConfiguration.itemActionIconResource)
            }
            is Swipable -> {
                swipeLoaderContainer.blockSwipe = false
                layout.itemAction.setImageResource(R.drawable.ic_outline_chevron_right_24)
                binding.swipeAction.setImageResource(itemConfiguration.swipeActionIconResource)
                binding.swipeAction.setBackgroundColor(getColor(itemConfiguration.swipeActionBackgroundResource))
            }
        }
    }
    /**
     * Called from the itemAction subscription in bind: opens the track's action sheet, unless a
     * subclass overrides it.
     */
    open fun onItemBound(item: BaseAdapterItem) {
        item.showBottomSheetObserver(item.musicItem)
    }

    override fun bindTrack(item: BaseAdapterItem) {
        val binding = binding as BlockableSwipeItemBinding
        // The base class binds first, and only then does this holder fill its own views.
        super.bindTrack(item)
        binding.content.apply {
            val track = item.musicItem
            // The first matching flag wins. For example, a track with both isZinSong and
            // isLocalMusic true shows the QR-code icon.
            if(track.isZinSong){
                rating.source.setImageResource(R.drawable.ic_qr_code_black)
                rating.source.setVisibilityOrDefault(INVISIBLE, true)
            }
            else if(track.isLocalMusic){
                rating.source.setImageResource(R.drawable.local_music)
                rating.source.setVisibilityOrDefault(INVISIBLE, true)
            }
            else if(track.isAppleMusic){
                rating.source.setImageResource(R.drawable.ic_brand_apple40)
                rating.source.setVisibilityOrDefault(INVISIBLE, true)
            }
            else{
                // With no source flag set, resource 0 clears the image and the false branch is
                // used for visibility.
                rating.source.setImageResource(0)
                rating.source.setVisibilityOrDefault(INVISIBLE, false)
            }

            val available = track.isAvailableOnThisDevice
            val trackLength = subtitle
            val artistSubtitle = footer
            // Unavailable tracks show placeholder strings and hide every badge, so nothing stale
            // remains from a recycled row.
            if(available) {
                rating.trackName.text = track.name
                artistSubtitle.text = track.displaySubtitle
                // For example, bpm 128 fills the counter format with 128, while a bpm of 0 or less
                // clears the title.
                title.text = if(track.bpm>0) getString(R.string.player_counter_format, track.bpm) else null
                trackLength.text = DurationFormatter.getTrackTime(track.duration)
                trackIsSpicy.setVisibilityOrHide(2, track.isSpicy)
                trackIsPreRelease.setVisibilityOrHide(2, track.isPreRelease)
                trackIsExclusive.setVisibilityOrHide(2, track.isZumbaExclusive)
                trackIsPreRecord.setVisibilityOrHide(2, track.isPreRecord)
            }
            else{
                rating.trackName.text = getString(R.string.track_not_available)
                artistSubtitle.text = getString(R.string.track_not_subscribed)
                title.text = null
                trackLength.text = null
                trackIsSpicy.setVisibilityOrHide(2, false)
                trackIsPreRelease.setVisibilityOrHide(2, false)
                trackIsExclusive.setVisibilityOrHide(2, false)
                trackIsPreRecord.setVisibilityOrHide(2, false)
            }
            itemAction.setVisibilityOrHide(3, false)
            // throttleFirst lets only the first tap in each 500 ms window through: taps at 0, 200
            // and 600 ms call onItemBound twice.
            itemAction.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe {
                onItemBound(item)
            }.also { it.addTo(disposables) }
            // Taps are dropped until item.swipe has emitted once; after that, each tap forwards
            // the latest swipe state.
            binding.swipeAction.clicks().withLatestFrom(item.swipe) { x, y -> Pair(x, y) }.map { it.second }.subscribe { swipeState ->
                item.onSwipeActionClicked(binding, swipeState)
            }.also { it.addTo(disposables) }
            // Clicks before item.favorite first emits are dropped; each later click passes a Pair
            // of the click and the latest favorite value.
            root.clicks().withLatestFrom(item.favorite) { x, y -> Pair(x, y) }.subscribe { clickWithFavorite ->
                item.onItemClicked(binding, clickWithFavorite)
            }.also { it.addTo(disposables) }
            // added and removed both write isActivated, so whichever stream emits last decides it;
            // an unavailable track is never activated.
            item.added.subscribe { added ->
                binding.content.itemAction.isActivated = added && item.musicItem.isAvailableOnThisDevice
            }.also { it.addTo(disposables) }
            item.removed.subscribe { removed ->
                binding.content.itemAction.isActivated = !removed && item.musicItem.isAvailableOnThisDevice
            }.also { it.addTo(disposables) }
            // The action button is disabled before each animation, and switchMapCompletable
            // cancels a running animation when a new toggle arrives.
            item.toggleLike.doOnNext {
                binding.content.itemAction.isEnabled = false
            }.switchMapCompletable { liked ->
                playLikeAnimation(binding, liked)
            }.subscribe().also { it.addTo(disposables) }
            // Selection follows every playing emission, so it is set and cleared here.
            item.playing.map { item.isSelected(it) }.subscribe { selected ->
                binding.content.root.isSelected = selected
            }.also { it.addTo(disposables) }
            // Only loading states with a non-null progress pass the filter, which keeps the !!
            // from throwing; swipeAction is disabled while the value is true.
            item.state.filter { item.isLoading(it) && item.loadingProgress(it) != null }.map { item.loadingProgress(it)!! }.subscribe { loading ->
                isActive = loading
                binding.swipeAction.isEnabled = !loading
            }.also { it.addTo(disposables) }
            // These views are enabled and disabled together by the favorite flag.
            val views = listOf(rating.trackName, rating.source, artistSubtitle, title, trackLength, trackIsSpicy, trackIsExclusive, trackIsPreRecord, trackIsPreRelease, thumbnail, logo)
            item.favorite.subscribe { enabled ->
                views.forEach { view -> view.isEnabled = enabled }
            }.also { it.addTo(disposables) }
            // The action is enabled only for an available track with a non-null result, and each
            // new result cancels the previous showLoadingResult.
            item.loadingResult.doOnNext { result ->
                binding.content.itemAction.isEnabled = item.musicItem.isAvailableOnThisDevice && result != null
            }.switchMapCompletable { result ->
                showLoadingResult(binding, result)
            }.subscribe().also { it.addTo(disposables) }
        }
    }
}
