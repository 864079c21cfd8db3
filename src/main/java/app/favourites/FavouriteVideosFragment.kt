/*
 * Shows the favourite-video list: onViewCreated binds the layout, sets up the recycler view and
 * wires presenter streams to the adapter, the progress view and FavouriteVideosAction handlers.
 * Every subscription goes into one composite that onDestroyView clears, so each new view
 * subscribes afresh. The toolbar is built from defaults that a kind 1 FavouriteVideosAction fills
 * in.
 */
package app.favourites

import app.adapters.AdapterFactory.create as createAdapter
import app.analytics2.AnalyticsAction as AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.favourites.FavouriteVideosViewAction as BindingAction
import app.favourites.FavouriteVideosSortListener as CallbackAdapter
import app.video.bottomsheet.ConsumerAdapter
import app.dispatch3.AdapterDelegateFactory as AdapterCallback
import app.dispatch3.ItemViewFactory as FragmentAdapterCallback
import app.favourites.FavouriteVideosViewAction as ComposeLambda
import app.common.createViewBinding
import app.image.ImageLoader
import app.main2.BaseFragment2
import app.main.NavigationState
import app.feed.ToolbarElevationScrollListener
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.analytics2.ScreenView as ScreenEvent
import app.favourites.FavouriteVideosFunctions as PresenterFunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualarel.zumba.R
import com.qualarel.zumba.shared.PreFetchLinearLayoutManager

import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.visibility

class FavouriteVideosFragment : BaseFragment2() {

	/**
	 * These lateinit fields must be assigned before onViewCreated, which reads presenter and
	 * analytics; an unset one throws on access.
	 */
	lateinit var presenter: FavouriteVideosPresenter

	lateinit var imageLoader: ImageLoader

	lateinit var analytics: AnalyticsTracker

	lateinit var menuHelper: NavigationState

	/**
	 * Holds every subscription made in onViewCreated; clear in onDestroyView disposes them but
	 * keeps the composite usable for the next view.
	 */
	private val disposables = CompositeDisposable()
	private val adapter = createAdapter(
		FragmentAdapterCallback(this, 9),
		AdapterCallback(27),
		AdapterCallback(28),
	)
	/**
	 * The binding is made from the view by FavouriteVideoBinder, which throws if a required child
	 * view is missing.
	 */
	private val binding by createViewBinding(FavouriteVideoBinder.BINDER)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.fragment_favourite_video, container, false)

	override fun onDestroyView() {
		disposables.clear()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
		with(binding) {
			super.onViewCreated(view, savedInstanceState)
			analytics.sendScreen(ScreenEvent(requireActivity(), AnalyticsScreen.FAVOURITE_VIDEOS))

			with(binding) {
				videoFavRecyclerView.layoutManager = PreFetchLinearLayoutManager(requireContext())
				videoFavRecyclerView.adapter = adapter
				val toolbarElevation = resources.getDimensionPixelSize(R.dimen.spacing_half)
				// the scroll listener needs a layout manager to be set
				checkNotNull(videoFavRecyclerView.layoutManager)
				videoFavRecyclerView.addOnScrollListener(ToolbarElevationScrollListener(videoFavToolbar, toolbarElevation))
			}

			// The listener is tied to the view lifecycle, so results for this key stop arriving
			// once the view is destroyed.
			parentFragmentManager.setFragmentResultListener(
				"favorite_videos_sort_request_key", viewLifecycleOwner,
				CallbackAdapter(this@FavouriteVideosFragment, 9)
			)

			disposables.addAll(
				presenter.observeItems()
					.doOnNext(ConsumerAdapter(24, ComposeLambda(this, 17)))
					.subscribe(adapter),
				presenter.emptyState.subscribe(ConsumerAdapter(25, BindingAction(this, 4))),
				with(presenter) {
					// Each click is paired with the latest video list on the computation scheduler
					// and handled on the UI scheduler; withLatestFrom drops a click that comes
					// before the first list emission.
					playVideoClicks.observeOn(computationScheduler)
						.withLatestFrom(videos, PresenterFunction(this, 0))
						.observeOn(uiScheduler)
				}.subscribe(ConsumerAdapter(26, FavouriteVideosAction(this@FavouriteVideosFragment, 3))),
				presenter.favouritesUpdated.subscribe(ConsumerAdapter(27, FavouriteVideosAction(this@FavouriteVideosFragment, 4))),
				presenter.errors.subscribe(ConsumerAdapter(28, FavouriteVideosAction(this@FavouriteVideosFragment, 5))),
				presenter.progressVisible.subscribe(progressLayout.baseProgress.visibility()),
				with(presenter) {
					videoOptionsClicks.observeOn(computationScheduler)
						.withLatestFrom(videos, PresenterFunction(this, 1))
						.observeOn(uiScheduler)
				}.subscribe(ConsumerAdapter(23, FavouriteVideosAction(this@FavouriteVideosFragment, 0))),
			)
		}.let { }

	override fun createToolbarBuilder(): FragmentToolbarBuilder {
		val init = FavouriteVideosAction(this, 1)
		val builder = FragmentToolbarBuilder.Toolbar {}
		// The -1 and empty-list defaults stay for any field the kind 1 action does not set, such
		// as searchHint.
		builder.resId = -1
		builder.menuId = -1
		builder.title = -1
		builder.searchHint = -1
		builder.menuItems = ArrayList()
		builder.menuClicks = ArrayList()
		init(builder)
		return builder.build()
	}

	private fun AnalyticsTracker.sendScreen(screen: ScreenEvent) = trackScreenView(screen)

	companion object
}
