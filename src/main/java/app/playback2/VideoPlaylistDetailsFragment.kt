/*
 * Shows a video playlist's details screen: a collapsing header with cover, name and play/stop
 * button above a list of the playlist's videos. onViewCreated wires each presenter stream to a
 * view through ConsumerAdapter wrappers around PlaylistDetailsHandler or BindingUpdater instances.
 * It sends play/stop clicks and bottom-sheet results back into the presenter's request subjects.
 * The lateinit dependencies must be set before onViewCreated runs. The app-bar offset listener
 * added there is removed in onDestroyView using the same lazily created helper. Whether the
 * more-options menu item shows is kept in menuItemVisible and applied in onPrepareOptionsMenu.
 */
package app.playback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.adapters.AdapterFactory
import app.managers.ManagerListConsumer as MusicAdapter
import app.common.createViewBinding
import app.dispatch3.ItemViewFactory as MultiFunction
import app.feed.ErrorConsumer
import app.music.sheet.FunctionAdapter
import app.image.ImageLoader as ImageRequestBuilder
import app.init.FragmentInitializers
import app.lambdas.CommonLambdas
import app.main.NavigationState
import app.main2.BaseFragment2
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.remove.RemovePlaylistDialog.OnRemoveDialogDismissListener as RemovePlaylistListener
import app.playlist.sheet2.TickListener
import app.playlist2.PlaylistType
import app.playlist3.CollapsingAppBarHelper
import app.playlist3.PlaylistActionSupplier
import interop.toV3Observable
import app.results.BottomSheetResultListener
import app.category.ActionConsumer as ConsumerAdapter
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.insets.InsetsCallbacks
import app.ui.insets.ViewInsets as ToolbarInsets
import app.ui.insets.ViewInsets
import app.util2.UiUtils
import app.video.presenter.ItemViewTypeFactory
import com.qualarel.zumba.databinding.FragmentVideoPlaylistDetailsBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Scheduler
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import app.main2.LambdaFunction
import java.util.concurrent.TimeUnit

class VideoPlaylistDetailsFragment : BaseFragment2(), TickListener, RemovePlaylistListener {

    /**
     * Built from the fragment's view by PlaylistDetailsBinderFactory, which throws if any required
     * child view is missing from the inflated layout.
     */
    val binding: FragmentVideoPlaylistDetailsBinding by createViewBinding(PlaylistDetailsBinderFactory)
    /**
     * Lazy, so onViewCreated and onDestroyView both get the same helper instance and remove the
     * very listener they added.
     */
    private val lazyHelper = lazy(FragmentInitializers(this, 2))
    lateinit var adapter: MusicAdapter
    /**
     * Written by handler case 3 from successStates and read in onPrepareOptionsMenu; until a value
     * arrives, the more-options item is hidden.
     */
    var menuItemVisible = false

    lateinit var presenter: PlaylistViewModel
    lateinit var navController: NavigationState
    /**
     * Handler case 2 casts what this provider returns to the image loader before loading the
     * cover.
     */
    lateinit var imageLoaderProvider: dagger.internal.Provider<*>
    lateinit var activityCallbacks: ActivityCallbacks
    lateinit var uiScheduler: Scheduler

    /**
     * Insets are cleared on the collapsing toolbar and re-applied to the app bar. The container's
     * insets listener is given the status bar height so it can take that offset into account.
     */
    override fun applyTopInsets(view: View) {
        ToolbarInsets.clearInsets(binding.playlistDetailsCollapsingToolbar)
        ViewInsets.applyInsets(binding.playlistsDetailsAppbarLayout, LambdaFunction(7))
        val dimensionPixelSize = resources.getDimensionPixelSize(app.video2.R.dimen.status_bar_height)
        val container = binding.playlistDetailsContainer
        ViewCompat.setOnApplyWindowInsetsListener(container, InsetsCallbacks(this, dimensionPixelSize, 3))
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init = PlaylistDetailsHandler(this, 0)
        // Every id field is set to -1 and both lists start empty, so any value that handler case 0
        // does not set keeps that placeholder when build runs.
        val builder = FragmentToolbarBuilder.Toolbar {}
        builder.resId = -1
        builder.menuId = -1
        builder.title = -1
        builder.searchHint = -1
        builder.menuItems = ArrayList()
        builder.menuClicks = ArrayList()
        init.invoke(builder)
        return builder.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(app.video2.R.layout.fragment_video_playlist_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // The binding is read before super.onViewCreated; this works because the view returned by
        // onCreateView already exists.
        super.onViewCreated(view, savedInstanceState)
        // When showHeaders is true, a long highlighted snackbar is shown on the coordinator
        // layout. The arguments are then replaced by a copy whose is_created_with_one_touch flag
        // is false.
        if (presenter.showHeaders) {
            val snackbarView = coordinatorLayout!!
            val color = ContextCompat.getColor(requireContext(), app.video2.R.color.one_touch_highlight)
            val text = snackbarView.context.getText(app.video2.R.string.video_playlist_created_with_one_touch)
            val snackbar = Snackbar.make(snackbarView, text, Snackbar.LENGTH_LONG)
                .setBackgroundTint(color)
            // The color is applied both as the snackbar's tint and as its view background.
            snackbar.view.setBackgroundColor(color)
            snackbar.show()
            arguments = Bundle(arguments).apply {
                putBoolean("is_created_with_one_touch", false)
            }
        }
        if (presenter.autoplayEnabled) {
            PlaylistReadyDialog().show(childFragmentManager, null)
        }
        // Besides feeding the list, this adapter consumes favoriteStates directly further down.
        adapter = AdapterFactory.create(
            ItemViewTypeFactory(2),
            MultiFunction(this, 12),
            ItemViewTypeFactory(3),
            ItemViewTypeFactory(4),
        )
        binding.playlistDetailsList.run {
            layoutManager = MyLinearLayoutManager(requireContext(), 1)
            this.adapter = this@VideoPlaylistDetailsFragment.adapter
        }
        val helper: CollapsingAppBarHelper = lazyHelper.value as PlaylistDetailsViewHolder
        binding.playlistsDetailsAppbarLayout.addOnOffsetChangedListener(helper.offsetChangedListener)

        // These method references let the bottom-sheet result listener push delete, replace and
        // toggle requests into the presenter whenever a result arrives under the communicator
        // request key.
        val onDeleteItem = presenter.deleteItemRequests::onNext
        val onReplaceItem = presenter.replaceItemRequests::onNext
        val onSwitchToggleableVideoItem = presenter.switchToggleableVideoItemRequests::onNext
        val resultListener = BottomSheetResultListener(onDeleteItem, onReplaceItem, onSwitchToggleableVideoItem, 15)
        setFragmentResultListener("video_playlist_bottom_sheet_communicator_request_key", resultListener)

        // Each stream is subscribed through subscribeObservable, with a ConsumerAdapter that
        // forwards values to a binding updater or a handler case.
        subscribeObservable(presenter.playlistNames, ConsumerAdapter(11, BindingUpdater(binding, 2)))
        subscribeObservable(presenter.playlistImages, ConsumerAdapter(13, PlaylistDetailsHandler(this, 2)))
        subscribeObservable(presenter.successStates, ConsumerAdapter(14, PlaylistDetailsHandler(this, 3)))
        subscribeObservable(presenter.favoriteStates, adapter)
        val combinedStates = presenter.combinedStates
        // activity!! throws if the fragment is not attached; errors from combinedStates are shown
        // against the activity's content view.
        val hostActivity = activity!!
        val contentView = hostActivity.window.decorView.findViewById<View>(android.R.id.content)!!
        subscribeObservable(combinedStates, ErrorConsumer(contentView, false))
        subscribeObservable(
            presenter.loadingStates,
            binding.progressFrame.baseProgress.visibility()
        )
        subscribeObservable(presenter.playlistHasVideos, ConsumerAdapter(15, BindingUpdater(binding, 1)))
        subscribeObservable(presenter.playbackActions, ConsumerAdapter(16, PlaylistDetailsHandler(this, 4)))
        subscribeObservable(presenter.shareStates, ConsumerAdapter(17, PlaylistDetailsHandler(this, 6)))
        subscribeObservable(presenter.playlistDeleteSignals, ConsumerAdapter(18, PlaylistDetailsHandler(this, 7)))
        subscribeObservable(presenter.refreshSignals, ConsumerAdapter(9, PlaylistDetailsHandler(this, 8)))
        subscribeObservable(presenter.favoriteToggleStates, ConsumerAdapter(10, PlaylistDetailsHandler(this, 1)))

        val callbackEvents = activityCallbacks.onActivityResult.toV3Observable()
        // time window in milliseconds
        val timed = callbackEvents.filter { it.requestCode == 445 }.throttleFirst(500L, TimeUnit.MILLISECONDS)
        subscribeObservable(timed.observeOn(uiScheduler), ConsumerAdapter(12, BindingUpdater(binding, 0)))

        val playStopClicks = binding.playlistDetailsPlayStop.clicks()
        // Each click on the play/stop button is pushed into the presenter's player request
        // subject.
        subscribeObservable(playStopClicks, presenter.playerRequests::onNext)
    }

    override fun onDestroyView() {
        val binding = binding
        val helper: CollapsingAppBarHelper = lazyHelper.value as PlaylistDetailsViewHolder
        // The listener must be removed before the view is destroyed, and the lazy helper
        // guarantees it is the same instance that was added.
        binding.playlistsDetailsAppbarLayout.removeOnOffsetChangedListener(helper.offsetChangedListener)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the menu has no more_options item, nothing changes.
        menu.findItem(app.video2.R.id.more_options)?.let { options ->
            options.isVisible = menuItemVisible
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onTick(playlistId: Long) {
        val binding = binding
        // The list scrolls to the top and the app bar collapses right away; the playlist action
        // for playlistId runs later through UiUtils.runDelayed.
        binding.playlistDetailsList.scrollToPosition(0)
        binding.playlistsDetailsAppbarLayout.setExpanded(false)
        UiUtils.runDelayed { PlaylistActionSupplier(this, playlistId, 3)() }
    }

    override fun onSeek(playlistId: Long) {
        // Opens the removal confirmation for this video playlist in the child fragment manager
        // under the RemovePlaylistDialog tag.
        RemovePlaylistDialog.newPlaylistFragment(playlistId, PlaylistType.VIDEO)
            .show(childFragmentManager, "RemovePlaylistDialog")
    }

    /** The playlist was removed (RemovePlaylistDialog, shown by onSeek, succeeded): the screen closes. */
    override fun onRemoveDialogDismissed() {
        navigateWrapperBack()
    }

    companion object {
        /** The details of video playlist [playlistId], opened without the one-touch flag. */
        @JvmStatic
        fun newInstance(playlistId: Long): VideoPlaylistDetailsFragment =
            app.media2.PlaylistHelper.newPlaylistFragment(playlistId, false)
    }
}
