/*
 * Bottom sheet offering actions on a video playlist, wired to a PlaylistActionsPresenter. Once the
 * view exists, it subscribes to the presenter's outputs to render content, progress and errors,
 * and it routes navigation events to PlaylistActionsSheetHandler. It also forwards each action
 * row's clicks into the presenter's inputs. presenter and navController must be set before
 * onViewCreated runs, because both are lateinit and are read there or by the handlers.
 */
package app.playlist.sheet2

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.db.SwitchedFunction0
import app.main.NavigationState
import app.player.state.BaseLifecycleFragment
import app.playlist2.PlaylistEditMode
import app.presenter.PlaylistActionsPresenter
import app.common.createViewBinding
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import com.qualarel.zumba.R

class PlaylistActionsBottomSheet : BaseLifecycleFragment() {

    lateinit var presenter: PlaylistActionsPresenter

    lateinit var navController: NavigationState

    /**
     * Optional listener; when it is null, the add-video and deleted events only dismiss the sheet.
     */
    var callback: TickListener? = null

    private val binding by createViewBinding(bindingFactory)

    /**
     * Computed once on first read with no locking, so read it only from the main thread; the error
     * handler casts it to CoordinatorLayout.
     */
    val lazyRoot: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, SwitchedFunction0(this, 23))

    /**
     * Inflates with a clone of the inflater themed by the sheet style, so the layout picks up that
     * theme; the view is not attached to the container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.song_bottom_sheet_fragment_style))
        .inflate(R.layout.playlist_actions_bottom_sheet_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Each handler instance differs only by its kind, which selects the branch run for
            // that stream's values.
            observeWith(presenter.component, ViewBinder(this, 0)::invoke)
            observeWith(presenter.owner, ViewBinder(this, 1)::invoke)
            observeWith(presenter.progress, insetsView2.baseProgress.visibility()::accept)
            observeWith(presenter.errors, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 0)::invoke)
            observeWith(presenter.openPlaylistScreen, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 1)::invoke)
            observeWith(presenter.openPlaylistInfoScreen, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 2)::invoke)
            observeWith(presenter.addVideoClicked, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 3)::invoke)
            observeWith(presenter.editNameRequests, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 4)::invoke)
            observeWith(presenter.pickImageRequests, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 5)::invoke)
            observeWith(presenter.playlistDeleted, PlaylistActionsSheetHandler(this@PlaylistActionsBottomSheet, 6)::invoke)

            // Clicks go into presenter inputs, which decide what happens next and answer through
            // the streams above.
            observeValue(playlistBsAddVideo.clicks(), presenter.addVideoClicks)
            observeValue(playlistBsRearrange.clicks(), presenter.rearrangeClicks)
            observeValue(playlistBsEditName.clicks(), presenter.editNameClicks)
            observeValue(playlistBsChangePicture.clicks(), presenter.changePictureClicks)
            observeValue(playlistBsDuplicate.clicks(), presenter.duplicateClicks)
            observeValue(playlistBsDelete.clicks(), presenter.deleteClicks)
        }
    }

    fun openModifyPlaylist(fragmentType: PlaylistEditMode, playlist: BasicPlaylistInfo) {
        val intent = Intent(requireContext(), ModifyVideoPlaylistActivity::class.java)
            .putExtra("extra_playlist_info", playlist)
            .putExtra("extra_fragment_type", fragmentType)
        startActivity(intent)
    }

    companion object

}
