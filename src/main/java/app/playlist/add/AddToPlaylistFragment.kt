/*
 * Hosts the playlist picker used to add a video to a playlist, on top of BasePlaylistFragment with
 * an injected AddToPlaylistPresenter. When its view is created, it subscribes callbacks to the
 * presenter's create-playlist and video-added streams. It also wires up the floating action group.
 */
package app.playlist.add

import android.os.Bundle
import android.view.View
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsTracker
import app.callbacks.FragmentCallback
import app.clicks.ClickCallback
import app.dispatch3.ItemViewFactory
import app.functions.BoundFunction
import app.image.ImageLoader
import app.player.state.AnimationState
import app.managers.ManagerListConsumer as AddToPlaylistAdapter
import app.playlist.base.BasePlaylistFragment
import app.video.presenter.ItemViewTypeFactory
import javax.inject.Inject
import com.qualarel.zumba.R

class AddToPlaylistFragment()
        : BasePlaylistFragment<AddToPlaylistPresenter,
        AddToPlaylistAdapter>() {

    /**
     * The annotation targets the backing field because the property overrides one declared in the
     * base class.
     */
    @field:Inject
    override lateinit var presenter: AddToPlaylistPresenter
    @Inject
    lateinit var repository: ImageLoader
    @Inject
    lateinit var analytics: AnalyticsTracker

    companion object {
        const val STATE_NONE = 0
    }


    override fun shouldHideToolbar(): Boolean {
        // As a side effect of this check, the hosting activity is finished.
        requireActivity().finish()
        return true
    }

    // string resource shown as the screen title
    override val titleResId: Int
        get() = R.string.add_to_playlist_screen_title

    /**
     * The adapter is built when the fragment is constructed, before any view exists.
     */
    override val adapter: AddToPlaylistAdapter = AdapterFactory.create(ItemViewTypeFactory(1), ItemViewFactory(this, 10))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is captured before the superclass sets up the view.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Each create-playlist request is routed to a FragmentCallback built from this fragment.
        subscribeObservable(
            presenter.createPlaylistRequests,
            FragmentCallback(this, 15)
        )
        subscribeObservable(
            presenter.videoAdded,
            FragmentCallback(this, 10)
        )

        // Enables the video button, attaches its click callback, and pushes an AnimationState
        // built with false to the group.
        binding.fabGroup.setVideoFabEnabled(true)
        binding.fabGroup.setOnCreateVideoPlaylistClicked(ClickCallback(this, 27))
        binding.fabGroup.animationState.accept(AnimationState(false))
    }

}
