package app.dispatch3

import app.adapterbase.FragmentAdapterBase
import app.adapterfactory.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.bundles.BundleParcelables
import app.clicks.FragmentClickHandler
import app.handlers.FragmentHandler
import app.image.ImageLoader
import app.managers.ManagerListConsumer
import app.playlists2.PlaylistsFragment
import app.playlists2.PlaylistsViewModel
import qualarel.com.zumbacommons.audio.players.PlayerState
import app.dispatch5.DispatchHolder

import android.os.Bundle
import android.view.View

import com.qualarel.zumba.R
import com.meldetor.shared.interfaces.MusicItem

import javax.inject.Inject

class AddToPlaylistFragment :
	PlaylistsFragment<AddToPlaylistViewModel, ManagerListConsumer>() {
	
	@Inject
	lateinit var presenter: AddToPlaylistViewModel
	
	@Inject
	lateinit var imageLoader: ImageLoader
	
	@Inject
	lateinit var analytics: AnalyticsTracker
	
	override val layoutResId: Int
		get() = R.string.add_to_playlist_title
	
	override val viewModel: PlaylistsViewModel
		get() = presenter
	
	/**
	 * The adapter is built while the fragment is still being constructed, so `this` is passed
	 * before injection. imageLoader is read only in createViewHolder, which means injection must
	 * finish before any holder is created.
	 */
	private val adapter = AdapterFactory.create(AdapterDelegateFactory(DEFAULT_VALUE), ItemViewFactory(
		this,
		viewType = DEFAULT_VALUE,
	))
	
	override val fragmentAdapter: FragmentAdapterBase
		get() = adapter
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = binding
		super.onViewCreated(view, savedInstanceState)
		analytics.sendScreen(DispatchHolder(requireActivity(), AnalyticsAction.ADD_TO_PLAYLIST))
		// The music item argument is required. A missing or unreadable extra throws
		// NullPointerException here.
		val musicItem: MusicItem = BundleParcelables.getParcelable(
			requireArguments(),
			"extra_music_to_add_json",
			MusicItem::class.java,
		)!!
		val fabGroup = binding.fabGroup
		fabGroup.setMusicFabEnabled(true)
		fabGroup.setOnCreateMusicPlaylistClicked(FragmentClickHandler(this, 6))
		fabGroup.stateSubject.onNext(PlayerState(false))
		// Playlist states are handled together with the music item being added. Navigation models
		// go to a separate handler.
		subscribeObservable(presenter.playlistStates, ActionHandler(MusicItemHandler(0, this, musicItem), 0))
		subscribeObservable(presenter.navigationModels, ActionHandler(FragmentHandler(this, 20), 1))
	}
	
	/**
	 * Back closes the whole activity instead of popping this fragment. Returning true marks the
	 * event as consumed.
	 */
	override fun onBackNavigate(): Boolean {
		requireActivity().finish()
		return true
	}
	
	companion object {
		const val DEFAULT_VALUE = 0
	}
}
