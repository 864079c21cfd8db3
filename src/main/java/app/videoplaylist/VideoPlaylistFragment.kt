/*
 * Shows the video playlists and connects the presenter's event streams to handlers. In
 * onViewCreated it subscribes VideoPlaylistActionHandler kinds 0-3, each inside an ActionConsumer.
 * It also connects the visibility stream to PlaylistVisibilityAction. The more, delete and create
 * streams pass through filterByNetworkStatus first. onSeek and onTick are the targets those
 * handlers and the actions sheet lead back to: removing a playlist and reordering one.
 */
package app.videoplaylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.managers.ManagerListConsumer as MusicAdapter
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.camera.filterByNetworkStatus
import app.database2.ProviderSupplier
import app.dispatch3.ItemViewFactory
import app.image.ImageLoader
import app.main.NavigationState
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.state.AnimationState
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.sheet2.TickListener
import app.playlist2.PlaylistType
import app.playlists2.PlaylistVisibilityAction
import app.playlists2.PlaylistsFragment
import app.analytics2.ScreenView
import app.swipe2.ActionConsumer
import app.video.presenter.ItemViewTypeFactory
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity

class VideoPlaylistFragment : PlaylistsFragment<VideoPlaylistPresenter, MusicAdapter>(), TickListener {

    /**
     * Must be injected before viewModel is read; otherwise the getter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: VideoPlaylistPresenter
    lateinit var playlistActions: ImageLoader
    lateinit var networkStatusManager: NetworkStatusManager
    lateinit var analytics: AnalyticsTracker
    lateinit var navController: NavigationState
    /**
     * Built once when the fragment is constructed and passed this, so createAdapter always returns
     * the same instance.
     */
    val adapter: MusicAdapter = AdapterFactory.create(
        ItemViewTypeFactory(8),
        ItemViewFactory(this, 13)
    )

    override fun createAdapter(): MusicAdapter = adapter

    override val layoutResId: Int = R.string.video_playlists_title

    override fun onBackNavigate() {
        // The back press is handled here: the wrapper navigates back.
        navigateWrapperBack()
    }

    /**
     * Reached from delete requests through handler kind 1; the dialog is typed VIDEO and shown on
     * the wrapper's fragment manager.
     */
    override fun onSeek(playlistId: Long) {
        RemovePlaylistDialog.newInstance(
            playlistId,
            PlaylistType.VIDEO
        ).show(
            getWrapperFragmentManager(),
            "RemovePlaylistDialog"
        )
    }

    /**
     * Opens the reorder screen for the playlist with animations turned off.
     */
    override fun onTick(playlistId: Long) {
        startActivity(
            Intent(
                requireContext(),
                VideoPlaylistReorderActivity::class.java
            ).putExtra("playlist_id", playlistId).putExtra("show_animations", false)
        )
    }

    override val viewModel: VideoPlaylistPresenter get() = presenter

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, bundle)
        analytics.trackScreenView(
            ScreenView(
                requireActivity(),
                AnalyticsAction.VIDEO_PLAYLISTS
            )
        )
        viewBinding.addPlaylistFabGroup.let { addPlaylistFabGroup ->
            addPlaylistFabGroup.setVideoFabEnabled(true)
            // ProviderSupplier kind 8 wraps this fragment as the create-click action.
            addPlaylistFabGroup.setOnCreateVideoPlaylistClicked(
                ProviderSupplier(
                    this,
                    8
                )
            )
            // The fab group's animation state starts as false.
            addPlaylistFabGroup.animationState.accept(AnimationState(false))
        }
        // Unlike selection and playlistsObservable, the more-click stream is filtered by network
        // status before reaching kind 0.
        val filterByNetworkStatus = viewModel.moreClickSource.filterByNetworkStatus(
            context,
            networkStatusManager
        )
        subscribeObservable(
            filterByNetworkStatus,
            ActionConsumer(
                VideoPlaylistActionHandler(
                    this,
                    0
                ),
                3
            )
        )
        subscribeObservable(
            viewModel.deleteSource.filterByNetworkStatus(
                context,
                networkStatusManager
            ),
            ActionConsumer(
                VideoPlaylistActionHandler(
                    this,
                    1
                ),
                4
            )
        )
        // Selection is subscribed without the network filter.
        subscribeObservable(
            viewModel.playlistSelected,
            ActionConsumer(VideoPlaylistActionHandler(this, 2), 5)
        )
        // The create action (actionEvents) runs kind 3, which starts CreateVideoPlaylistActivity.
        subscribeObservable(
            viewModel.actionEvents.filterByNetworkStatus(
                context,
                networkStatusManager
            ),
            ActionConsumer(VideoPlaylistActionHandler(this, 3), 6)
        )
        // The presenter's single Boolean, whether the offline text shows, drives
        // PlaylistVisibilityAction kind 1 on the view binding.
        subscribeObservable(
            viewModel.playlistsObservable,
            ActionConsumer(
                PlaylistVisibilityAction(viewBinding, 1),
                2
            )
        )
    }
}
