package app.videoplaylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.MusicAdapter
import app.adapterfactory.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.camera.filterByNetworkStatus
import app.database2.ProviderSupplier
import app.dispatch3.ItemViewFactory
import app.image.ImageLoader
import app.main.NavigationState
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.state.PlayerStateEvent
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.sheet2.TickListener
import app.playlist2.PlaylistType
import app.playlists2.PlaylistVisibilityAction
import app.playlists2.PlaylistsFragment
import app.dispatch5.DispatchHolder
import app.video.presenter.ItemViewTypeFactory
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity

class VideoPlaylistFragment : PlaylistsFragment<VideoPlaylistPresenter, MusicAdapter>(), TickListener {

    lateinit var presenter: VideoPlaylistPresenter
    lateinit var playlistActions: ImageLoader
    lateinit var networkStatusManager: NetworkStatusManager
    lateinit var analytics: AnalyticsTracker
    lateinit var navController: NavigationState
    /**
     * Built once with the fragment, so createAdapter always returns this same instance.
     */
    val adapter: MusicAdapter = AdapterFactory.create(
        ItemViewTypeFactory(8),
        ItemViewFactory(this, 13)
    )

    override fun createAdapter(): MusicAdapter = adapter

    override fun getLayoutResId(): Int = 2131887015

    override fun onBackNavigate(): Boolean {
        // Returning true marks the back press as handled here.
        navigateWrapperBack()
        return true
    }

    override fun onSeek(playlistId: Long) {
        RemovePlaylistDialog.newInstance(
            playlistId,
            PlaylistType.VIDEO
        ).show(
            t(),
            "RemovePlaylistDialog"
        )
    }

    override fun onTick(playlistId: Long) {
        // Opens the reorder screen for this playlist with animations turned off.
        startActivity(
            Intent(
                requireContext(),
                VideoPlaylistReorderActivity::class.java
            ).putExtra("playlist_id", playlistId).putExtra("show_animations", false)
        )
    }

    override fun getViewModel(): VideoPlaylistPresenter = presenter

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, bundle)
        analytics.sendScreen(
            DispatchHolder(
                requireActivity(),
                AnalyticsAction.VIDEO_PLAYLISTS
            )
        )
        viewBinding.addPlaylistFabGroup.let { addPlaylistFabGroup ->
            addPlaylistFabGroup.setVideoFabEnabled(true)
            // A create click from the FAB group is routed through ProviderSupplier(this, 8).
            addPlaylistFabGroup.setOnCreateVideoPlaylistClicked(
                ProviderSupplier(
                    this,
                    8
                )
            )
            addPlaylistFabGroup.stateEvents.d(PlayerStateEvent(false))
        }
        // More, delete and create clicks go through filterByNetworkStatus. Selection and the
        // playlist list are not filtered.
        val filterByNetworkStatus = getViewModel().moreClickSource.filterByNetworkStatus(
            context,
            networkStatusManager
        )
        // More click runs handler kind 0, which opens the actions bottom sheet.
        subscribeObservable(
            filterByNetworkStatus,
            CallbackDialog(
                3,
                VideoPlaylistActionHandler(
                    this,
                    0
                )
            )
        )
        // Delete request runs kind 1, which leads to onSeek and the remove dialog.
        subscribeObservable(
            getViewModel().deleteSource.filterByNetworkStatus(
                context,
                networkStatusManager
            ),
            CallbackDialog(
                4,
                VideoPlaylistActionHandler(
                    this,
                    1
                )
            )
        )
        // Selection runs kind 2, which navigates to the playlist.
        subscribeObservable(
            getViewModel().playlistSelected,
            CallbackDialog(5, VideoPlaylistActionHandler(this, 2))
        )
        // clearRelayAlias runs kind 3, which starts CreateVideoPlaylistActivity.
        subscribeObservable(
            getViewModel().clearRelayAlias.filterByNetworkStatus(
                context,
                networkStatusManager
            ),
            CallbackDialog(6, VideoPlaylistActionHandler(this, 3))
        )
        // List updates are handed to PlaylistVisibilityAction on the captured binding.
        subscribeObservable(
            getViewModel().playlistsObservable,
            CallbackDialog(
                2,
                PlaylistVisibilityAction(viewBinding, 1)
            )
        )
    }
}
