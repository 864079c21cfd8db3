/*
 * Shows a bottom sheet for one playlist taken from the fragment arguments, and connects the
 * presenter's streams to its views and to navigation. After inflating a themed layout,
 * onViewCreated subscribes through the base class's observe to the duplicate result, the merged
 * errors, the progress flags, the created playlist ids and the create button's clicks. Results,
 * ids and clicks go to PlaylistSheetActions with codes 0, 1 and 2. analytics, presenter and
 * navController must be assigned before onViewCreated runs, because that method and the actions
 * read them.
 */
package app.playlist.sheet

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualarel.zumba.view.base.WrapperActivity

import app.common.createViewBinding

import bottomsheet.BaseBottomSheetFragment

import androidx.core.os.BundleCompat

import callbacks.SheetCallbacks

import com.qualarel.zumba.api.model.BasicPlaylistInfo

import app.video.bottomsheet.ConsumerAdapter

import dao.EventLogger

import app.ui.binding.BottomSheetZinPlaylistBinding

import app.navigation.FragmentArguments

import app.main.NavigationState as Navigator

import rxutil.ErrorObservables

import app.analytics2.AnalyticsTracker

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import com.qualarel.zumba.R

class PlaylistBottomSheetFragment : BaseBottomSheetFragment() {
    lateinit var analytics: AnalyticsTracker
    lateinit var presenter: PlaylistSheetPresenter
    lateinit var navController: Navigator
    /**
     * Built by PlaylistSheetBinder from the fragment's root view.
     */
    private val binding by createViewBinding(PlaylistSheetBinder)

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the activity in this style makes the inflated layout take the sheet's theme
        // instead of the activity's.
        val themeWrapper = ContextThemeWrapper(requireActivity(), R.style.song_bottom_sheet_fragment_style)
        val localInflater = inflater.cloneInContext(themeWrapper)
        return localInflater.inflate(R.layout.playlist_bottom_sheet_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: BottomSheetZinPlaylistBinding = this.binding
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a BasicPlaylistInfo under this key; otherwise the !! throws.
        val basicPlaylistInfo = BundleCompat.getParcelable(requireArguments(), "basic_playlist_info", BasicPlaylistInfo::class.java)!!
        binding.playlistName.text = basicPlaylistInfo.name
        // The host must be a WrapperActivity or this cast throws; its snackbar view is handed to
        // the error handler below.
        val coordinatorLayout = (activity as WrapperActivity).snackbarView
        val canCreatePlaylist = presenter.canCreatePlaylist
        val createVideoPlaylist = binding.zinPlaylistCreateVideoPlaylist
        createVideoPlaylist.isEnabled = canCreatePlaylist
        // When creation is not allowed, the button is disabled and drawn at 40% opacity.
        createVideoPlaylist.alpha = if (presenter.canCreatePlaylist) 1.0f else 0.4f

        val sheetPresenter = presenter
        // The duplicate stream is read here, in the error merge and in the progress merge; the
        // presenter shares it with publish().refCount(), so these readers use one upstream
        // subscription while any is active.
        val duplicatedPlaylist = ErrorObservables.withoutErrors(sheetPresenter.duplicatePlaylistObservable)
        val eventLogger = ConsumerAdapter(EventLogger(sheetPresenter, 29), 28)
        // Every notification of the duplicate stream (item, error, completion) goes to the logger.
        val loggedDuplicates = duplicatedPlaylist.doOnEach(eventLogger)
        observe(loggedDuplicates, ConsumerAdapter(PlaylistSheetActions(this, 0), 24))

        val errorPresenter = presenter
        val errors = Observable.merge(
                ErrorObservables.errorsOf(errorPresenter.duplicatePlaylistObservable),
                errorPresenter.createOneTouchPlaylistViewModel.errors as Observable,
        )
        observe(errors, ConsumerAdapter(SheetCallbacks(22, coordinatorLayout, this), 25))

        val progressPresenter = presenter
        // Each click shows the spinner and each duplicate result hides it, together with the
        // one-touch creation progress. For example, a tap emits true (visible) and the result
        // arriving emits false.
        val progress = Observable.merge(
                progressPresenter.clicks.map { true },
                progressPresenter.duplicatePlaylistObservable.map { false },
                progressPresenter.createOneTouchPlaylistViewModel.progress as Observable,
        )
        val baseProgress = binding.progress.baseProgress
        // RxBinding's visibility() shows the view for true and hides it (GONE) for false.
        observe(progress, baseProgress.visibility())

        observe(presenter.createdPlaylistIds, ConsumerAdapter(PlaylistSheetActions(this, 1), 26))

        val createClicks = createVideoPlaylist.clicks()
        observe(createClicks, ConsumerAdapter(PlaylistSheetActions(this, 2), 27))
    }
}
