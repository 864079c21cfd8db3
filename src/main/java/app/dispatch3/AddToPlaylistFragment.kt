/*
 * Lists playlists so that one music item from the fragment arguments can be added to one of them
 * or to a new playlist. It gives the PlaylistsFragment base the injected AddToPlaylistViewModel
 * and an adapter whose rows come from ItemViewFactory with viewType 0. Once the view exists, a
 * click on the create-playlist button goes to the presenter. Two presenter streams then drive
 * navigation: one opens CreateMusicPlaylistActivity with the item, and the other finishes the
 * activity.
 */
package app.dispatch3

import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import bundles.getParcelableCompat
import app.image.ImageLoader
import app.managers.ManagerListConsumer
import app.playlists2.PlaylistsFragment
import app.player.state.AnimationState
import app.analytics2.ScreenView
import android.content.Intent
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import io.reactivex.rxjava3.functions.Consumer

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
	
	override val viewModel: AddToPlaylistViewModel
		get() = presenter
	
	/**
	 * The adapter is built at construction, but ItemViewFactory reads this fragment's lateinit
	 * imageLoader only when it creates a row holder, so injection must have run before the first
	 * row is created.
	 */
	private val adapter = AdapterFactory.create(AdapterDelegateFactory(DEFAULT_VALUE), ItemViewFactory(
		this,
		viewType = DEFAULT_VALUE,
	))
	
	override fun createAdapter(): ManagerListConsumer = adapter
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = binding
		super.onViewCreated(view, savedInstanceState)
		analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.ADD_TO_PLAYLIST))
		// The arguments must hold the item under this key; without it the !! throws when the view
		// is created.
		val musicItem: MusicItem = requireArguments().getParcelableCompat(
			"extra_music_to_add_json",
			MusicItem::class.java,
		)!!
		val fabGroup = binding.addPlaylistFabGroup
		fabGroup.setMusicFabEnabled(true)
		fabGroup.setOnCreateMusicPlaylistClicked { presenter.actionRelay.onNext(Unit) }
		fabGroup.animationState.accept(AnimationState(false))
		subscribeObservable(presenter.actions, Consumer {
			// A new playlist is created with the music item as its first song.
			startActivity(Intent(requireContext(), CreateMusicPlaylistActivity::class.java).putExtra("extra_music_to_add", musicItem))
		})
		// Once the song is in the chosen playlist the screen closes.
		subscribeObservable(presenter.songAdded, Consumer { requireActivity().finish() })
	}
	
	/**
	 * Back closes the whole activity instead of popping this fragment.
	 */
	override fun onBackNavigate() {
		requireActivity().finish()
	}
	
	companion object {
		const val DEFAULT_VALUE = 0
	}
}
