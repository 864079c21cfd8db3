/*
 * The music playlists screen. It turns presenter streams into UI actions: a bottom sheet, the
 * remove dialog, navigation, the create-playlist activity and inline messages. The fab group
 * pushes clicks into presenter subjects. The results come back through the streams that
 * onViewCreated subscribes to. The back stack listener is registered in onAttach and removed in
 * onDetach. As PlaylistSheetListener, the fragment also receives the bottom sheet's callbacks for
 * the volume, reorder and remove actions.
 */
package app.actions2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.managers.ManagerListConsumer as MusicAdapter
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.camera.filterByNetworkStatus
import app.database2.ProviderSupplier
import app.dispatch3.ItemViewFactory
import app.image.ImageLoader
import app.main.NavigationState
import app.search4.AppUtils
import com.qualarel.zumba.R
import destinations.ScreenFactory
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.state.AnimationState as FabState
import app.playlist.remove.RemovePlaylistDialog
import app.playlist2.PlaylistType
import app.playlist7.MusicPlaylistBottomSheet
import app.playlist7.PlaylistSheetListener
import app.playlists2.PlaylistsFragment as BasePlaylistsFragment
import app.playlists2.PlaylistVisibilityAction
import app.analytics2.ScreenView
import app.swipe2.ActionConsumer
import app.ui.fragment.BackStackListener
import app.video.presenter.ItemViewTypeFactory
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import javax.inject.Inject
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity
import createplaylist.CreatePlaylistOrigin

class PlaylistsFragment : BasePlaylistsFragment<PlaylistsPresenter, MusicAdapter>(), PlaylistSheetListener {
    /**
     * Returns the same playlistAdapter instance on every call rather than building a new one.
     */
    override fun createAdapter(): MusicAdapter {
        return playlistAdapter
    }
    @Inject
    lateinit var presenter: PlaylistsPresenter
    override val viewModel: PlaylistsPresenter get() = presenter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var navController: NavigationState
    @Inject
    lateinit var networkStatusManager: NetworkStatusManager

    /**
     * One instance is kept so that onDetach removes exactly the listener that onAttach added.
     */
    val backStackListener = BackStackListener(this, 1)

    val playlistAdapter = AdapterFactory.create(ItemViewTypeFactory(9), ItemViewFactory(this, 14))

    override val layoutResId: Int get() {
        return R.string.playlists_title
    }

    override val isPlayerFragment: Boolean get() {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.PLAYLIST_HOME))

        binding.addPlaylistFabGroup.apply {
            setMusicFabEnabled(true)
            // featureStates.value is cast to Boolean. Any other value type throws
            // ClassCastException here.
            setAiFabEnabled(presenter.featureStates.value as Boolean)
            setOnCreateMusicPlaylistClicked {
                analytics.trackCreatePlaylistClicked(CreatePlaylistOrigin.PLAYLIST_LIST, PlaylistType.MUSIC, false)
                clearSearchFocus()
                presenter.actionRelay.onNext(Unit)
            }
            setOnCreateBeltaRaPlaylistClicked {
                analytics.trackCreatePlaylistClicked(CreatePlaylistOrigin.PLAYLIST_LIST, PlaylistType.MUSIC, true)
                // The AI option only pushes Unit into playlistsSubject. The presenter runs its
                // precondition check on it, and the outcome returns through selectedFilter,
                // moreClickFilter or deleteFilter below.
                presenter.playlistsSubject.onNext(Unit)
            }
            animationState.accept(FabState(false))
        }

        // playlistsEventsAlias is the relay that rows feed on "more" taps. While the network
        // status filter allows it, each playlist opens a bottom sheet, with its info under
        // "extra_basic_playlist_info" and this fragment as listener.
        subscribeObservable(
            presenter.playlistsEventsAlias.filterByNetworkStatus(context, networkStatusManager),
            ActionConsumer({ playlist: SimplePlaylist ->
                            val fragmentManager = getWrapperFragmentManager()
                            val info = BasicPlaylistInfo.create(playlist)
                            val sheet = MusicPlaylistBottomSheet()
                            val arguments = Bundle()
                            arguments.putParcelable("extra_basic_playlist_info", info)
                            sheet.arguments = arguments
                            sheet.listener = this
                            // Adds the sheet without a container and commits right away
                            val transaction = fragmentManager.beginTransaction()
                            transaction.add(0, sheet, "MusicPlaylistBottomSheetFragment")
                            // commit() only schedules the transaction, and it throws
                            // IllegalStateException if called after the fragment manager has saved
                            // state.
                            transaction.commit()
                        }, 20))

        // removeEvents carries playlist ids from row remove taps. This dialog is shown on
        // childFragmentManager. showRemoveDialog uses the wrapper manager instead, with the same
        // tag.
        subscribeObservable(
            presenter.removeEvents.filterByNetworkStatus(context, networkStatusManager),
            ActionConsumer({ playlistId: Long ->
                            RemovePlaylistDialog.newInstance(playlistId, PlaylistType.MUSIC)
                                    .show(childFragmentManager, DF_REMOVE_PLAYLIST)
                        }, 13))
        // selectionSubject is the presenter's clickRelay, given to every item as its selection
        // observer. It is not network filtered, so opening a playlist also works offline.
        subscribeObservable(presenter.selectionSubject, ActionConsumer({ playlist: SimplePlaylist ->
            clearSearchFocus()
            navController.addFragment(ProviderSupplier(playlist, 19))
        }, 14))
        subscribeObservable(
            presenter.actionEvents.filterByNetworkStatus(context, networkStatusManager),
            ActionConsumer({ _: Unit ->
                            startActivity(Intent(context, CreateMusicPlaylistActivity::class.java))
                        }, 15))
        // selectedFilter only carries the OK outcome of the AI precondition check. It navigates to
        // a new screen.
        subscribeObservable(
            presenter.selectedFilter.filterByNetworkStatus(context, networkStatusManager),
            ActionConsumer({ _: Any -> navController.addFragment(ScreenFactory(8)) }, 16))
        // Not network filtered. This receives the single offline flag computed from the first
        // playlist load.
        subscribeObservable(presenter.selectedPlaylists, ActionConsumer(PlaylistVisibilityAction(binding, 2), 17))
        // moreClickFilter only carries ALREADY_CREATING, which adds the default message to the
        // parent of the root view.
        subscribeObservable(presenter.moreClickFilter, ActionConsumer({ _: Any ->
                    AppUtils.addDefaultMessage(this.binding.root.parent as ViewGroup)
                }, 18))
        // deleteFilter only carries LIMIT_REACHED, which adds the error message to the parent of
        // the root view.
        subscribeObservable(presenter.deleteFilter, ActionConsumer({ _: Any ->
                    AppUtils.addErrorMessage(this.binding.root.parent as ViewGroup)
                }, 19))
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it opens the volume screen for the
     * given playlist with animations enabled.
     */
    override fun openVolumeScreen(playlistId: Long) {
        activity?.let {
            val intent = Intent(requireContext(), PlaylistVolumeActivity::class.java)
            intent.putExtra("playlist_id", playlistId)
            intent.putExtra("show_animations", true)
            it.startActivity(intent)
        }
    }

    /**
     * Navigates back as a side effect and always reports true.
     */
    override fun shouldHideToolbar(): Boolean {
        navigateWrapperBack()
        return true
    }

    /**
     * Sheet callback. The remove dialog goes on the wrapper fragment manager, not the child
     * manager.
     */
    override fun showRemoveDialog(playlistId: Long) {
        RemovePlaylistDialog.newInstance(playlistId, PlaylistType.MUSIC)
                .show(getWrapperFragmentManager(), DF_REMOVE_PLAYLIST)
    }

    override fun onDetach() {
        super.onDetach()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    /**
     * Opens reorder for the playlist, passing null and false for the remaining parameters.
     */
    override fun openReorderScreen(playlistId: Long) {
        startActivity(PlaylistReorderActivity.createIntent(requireContext(), playlistId, null, false))
    }
    companion object {
        const val INDEX = 0
        private const val DF_REMOVE_PLAYLIST = "RemovePlaylistDialog"
    }
}
