package app.swipe2

import androidx.viewbinding.ViewBinding
import app.duration.BaseAdapterItem
import app.ui.binding.BlockableSwipeItemBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import managers.adapter.AdapterItem

/**
 * Base of the swipeable track rows. bind hands the item to bindTrack, which subclasses extend: the
 * track row (TrackViewHolder) binds the track, the playlist song row adds its own parts and calls
 * super.bindTrack. Each bind starts from an empty [disposables]; a recycled row drops its
 * subscriptions too.
 */
abstract class BindableSwipeletViewHolder(binding: ViewBinding, @JvmField val kind: Int) :
    BindingViewHolder<ViewBinding>(binding) {

    @JvmField
    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** Whether the row plays its view animations (the like and the rating footer). */
    @JvmField
    var viewEventsEnabled = true

    fun clearDisposables() {
        disposables.clear()
    }

    override fun bind(item: AdapterItem) {
        bindTrack(item as BaseAdapterItem)
    }

    open fun bindTrack(item: BaseAdapterItem) {
        clearDisposables()
    }

    override fun onRecycled() {
        clearDisposables()
    }

    /** Completes once the like shows on the track name (HeaderViewUpdater mode 1). */
    fun playLikeAnimation(binding: BlockableSwipeItemBinding, liked: Boolean): Completable =
        HeaderViewUpdater(this, binding, 1).invoke(liked) as Completable

    /** Completes once the rating result shows in the rating footer (HeaderViewUpdater mode 0). */
    fun showLoadingResult(binding: BlockableSwipeItemBinding, result: Any?): Completable =
        HeaderViewUpdater(this, binding, 0).invoke(result) as Completable
}
