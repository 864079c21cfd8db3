/*
 * Shows one playlist's details screen. The playlist id and a user-or-ZIN flag come from the
 * fragment arguments, and the screen subscribes to the presenter's observables to fill the title,
 * header image, song list, BPM chart and player buttons. Clicks on the player buttons go back into
 * the presenter's subjects. Every Rx subscription made in onViewCreated goes into one
 * CompositeSubscription, which onDestroyView clears after unsubscribing the presenter. Option
 * sheets and dialogs open from presenter events and call back through the listener interfaces this
 * class implements, which send remove, reorder, volume and delete actions to shared handlers.
 */
package com.qualarel.zumba.view.playlist.details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.either.BreakTimeValue
import app.search2.PendingFeedbackUseCase
import app.ui.DeferredAction
import kotlinx.coroutines.launch

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.atLeastOneSongAvailable
import com.qualarel.zumba.audio.players.AudioAnalytics
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.passIfOnlineOrShowError
import com.qualarel.zumba.extensions.runDelayed
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.player.PlayerViewOptionsUtil
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.NoDataViewHolder
import com.qualarel.zumba.shortcuts.ShortcutsDao
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.MediaButtonsUiHelper
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.utils.ScreenshotUtils
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.trending.TrendingMusicFragment
import com.qualarel.zumba.widget.BpmChartProgress
import com.qualarel.zumba.widget.BpmChartView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.common.base.Strings
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding.view.RxView

import dagger.Lazy
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Implements several sheet and dialog listener interfaces, so sheets built by different parts of
 * the app can all call back into this screen; some of those callbacks simply forward to each
 * other.
 */
class PlaylistDetailsFragment : BaseFragment(),
        PlaylistSongBottomSheet.OnDeleteListener,
        PlaylistBottomSheetFragment.PlaylistBottomSheetListener,
        app.music.sheet.CallbackDialog,
        app.playlist7.PlaylistSheetListener,
        RemovePlaylistDialog.OnRemoveDialogDismissListener {

    @Inject lateinit var navController: NavigationState
    @Inject lateinit var presenter: PlaylistDetailsPresenter
    @Inject lateinit var animationParams: PlaylistEditAnimationParams
    @Inject lateinit var networkStatusManager: NetworkStatusManager
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var audioAnalytics: AudioAnalytics
    /**
     * Lazy, so the shortcuts DAO is only built when get() is first called, and that call only
     * happens on API 25 and above.
     */
    @Inject lateinit var shortcutsDao: Lazy<ShortcutsDao>
    @Inject lateinit var screenshotUtils: ScreenshotUtils
    @Inject lateinit var fileHelper: FileHelper
    /**
     * A Provider rather than a direct instance: each header load calls get(), and whether that
     * returns a new ImageLoader depends on how the binding is scoped.
     */
    @Inject lateinit var imageLoaderProvider: Provider<ImageLoader>
    @Inject lateinit var activityCallbacks: ActivityCallbacks
    /** The playlist's pending AI feedback (PlaylistDetailsViewModel's check on opening). */
    lateinit var shouldShowAiFeedbackUseCase: PendingFeedbackUseCase

    /**
     * Each bindView property looks up its view lazily on first access, so none of these may be
     * read before onCreateView has inflated the layout.
     */
    private val playlistReadyOk: TextView by bindView(R.id.playlist_ready_ok)

    private val titleTv: TextView by bindView(R.id.playlist_details_title_tv)
    private val recyclerView: RecyclerView by bindView(R.id.playlist_details_recycler_view)
    /**
     * Assigned in setUpRecyclerView, which must run before itemsObservable is subscribed with this
     * adapter in onViewCreated.
     */
    private lateinit var adapter: RxUniversalSwipeAdapter
    /**
     * This progress view comes from another package's R class, so its id is defined outside this
     * module's layouts.
     */
    private val progressView: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    private val previousSongIv: ImageView by bindView(R.id.playlist_details_rewind)
    private val playPauseIv: ImageView by bindView(R.id.playlist_details_play_stop)
    private val shuffleIv: ImageView by bindView(R.id.playlist_details_shuffle)
    private val repeatIv: ImageView by bindView(R.id.playlist_details_repeat)
    private val nextSongIv: ImageView by bindView(R.id.playlist_details_forward)
    private val playlistCoverIv: ImageView by bindView(R.id.playlist_cover_iv)
    private val rootView: View by bindView(R.id.playlits_main_view)
    private val notAvailableOfflineView: View by bindView(R.id.playlist_details_offline_text)
    private val appBarLayout: AppBarLayout by bindView(R.id.playlists_details_appbar_layout)
    private val chartProgress: BpmChartProgress by bindView(R.id.playlist_details_chart_progress)
    private val bpmChartView: BpmChartView by bindView(R.id.playlist_details_chart_view)
    private val chartAndControllersContainer: View by bindView(R.id.playlist_details_chart_container)
    private val playlistReadyPopup: View by bindView(R.id.playlist_ready_main_view)

    /**
     * Holds every subscription made in onViewCreated, so that onDestroyView can drop them all at
     * once.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * -1 means "not read yet"; onViewCreated replaces it from the arguments and fails fast if the
     * argument is missing.
     */
    var playlistId: Long = -1
    private var isUserPlaylist: Boolean = true
    /**
     * Flips to true on the first playlist emission and gates the visibility of the "more" menu
     * item.
     */
    private var isPlaylistLoaded = false

    /** Whether the device is online (the track options sheet's remove action reads it). */
    val isOnline: Boolean get() = hasInternetConnection()

    /**
     * This screen declares itself usable offline; offline-only limits are applied per action
     * through passIfOnlineOrShowError and the presenter's offline observables.
     */
    override fun availableOffline() = true
    override fun isFullscreenFragment() = true

    override fun canShowWootric() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_playlist_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is no longer attached when the screen event is sent.
        analytics.sendScreen(ScreenName(activity!!, Screen.PLAYLIST))

        // A missing flag counts as a user playlist, the same default the Dagger module below uses.
        isUserPlaylist = bundle().getBoolean(EXTRA_IS_USER_PLAYLIST, true)
        playlistId = bundle().getLong(EXTRA_PLAYLIST_ID, -1)
        // check throws IllegalStateException when no id was passed, before any subscription or
        // shortcut update can use -1.
        check(playlistId != -1L)

        // An AI playlist that waits for feedback (a created one from its third opening) opens the feedback screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
            // first; any result that is not a BreakTimeValue opens nothing.
            val pending = shouldShowAiFeedbackUseCase.execute(playlistId)
            if (pending is BreakTimeValue<*>) navController.addFragment(DeferredAction(9, this@PlaylistDetailsFragment, pending.value))
        }

        // Must come before the subscriptions below, because itemsObservable is subscribed straight
        // into the adapter this creates.
        setUpRecyclerView()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // App shortcuts exist from API 25 (N_MR1), so only those devices record how often this
            // playlist is opened.
            shortcutsDao.get().bumpPlaylistFrequency(playlistId)
        }

        // Stays visible until progressObservable, bound to this view's visibility below, hides it.
        progressView.visibility = View.VISIBLE
        subscriptions.addAll(
                presenter.playlistObservable.subscribe { playlist -> titleTv.text = playlist.name },

                presenter.playlistObservable.take(1).subscribe {
                    // take(1) means only the first playlist emission sets this flag;
                    // invalidateOptionsMenu then makes onPrepareOptionsMenu show the more item.
                    isPlaylistLoaded = true
                    activity?.invalidateOptionsMenu()
                },

                presenter.playlistImageUrl.subscribe { imageUrl -> loadHeaderImage(imageUrl) },
                presenter.itemsObservable.subscribe(adapter),
                presenter.errorObservable.subscribe(MessageHelper.error(activity, false)),
                presenter.progressObservable.subscribe(RxView.visibility(progressView)),

                presenter.playlistItemsObservable.subscribe {
                    // The chart is rebound on every list emission; an empty list also resets the
                    // progress bar to 0 so no stale segment stays highlighted.
                    bpmChartView.bindData(it)
                    if(it.isEmpty()) chartProgress.setProgress(0)
                },
                presenter.enablePlayButton()
                        .subscribe {

                            // One flag drives repeat, shuffle and play/pause together.
                            itemEnabled ->
                            MediaButtonsUiHelper.enableRepeatShuffleButtons(itemEnabled, repeatIv, shuffleIv)
                            MediaButtonsUiHelper.enablePlayPauseButton(itemEnabled, playPauseIv)
                        },

                presenter.enablePrevNextBtn().subscribe { isEnabled -> MediaButtonsUiHelper.enablePrevNextButtons(isEnabled, previousSongIv, nextSongIv) },

                presenter.showPlaylistBottomSheetObservable
                        .passIfOnlineOrShowError(context!!)
                        .subscribe {
                            // ZIN playlists always get the ZIN sheet here. User playlists check
                            // the connection again, so if the device went offline after
                            // passIfOnlineOrShowError let the event through, nothing opens.
                            if (!isUserPlaylist) {
                                showZinPlaylistOptions(BasicPlaylistInfo.create(it))
                            } else if (hasInternetConnection()) {
                                showPlaylistOptions(BasicPlaylistInfo.create(it))
                            }
                        },

                presenter.getShowMusicBottomSheet()
                        .passIfOnlineOrShowError(context!!)
                        .subscribe { (first, second) ->
                            when {
                                // The when has no else branch, so a user playlist that is offline
                                // at this point shows nothing.
                                !isUserPlaylist -> MessageHelper.showSuccess(rootView, R.string.option_not_available_for_zin_playlist)
                                // The pair holds the song first and the playlist second, the
                                // helper's order.
                                hasInternetConnection() -> showTrackOptions(first, second)
                            }
                        },

                presenter.trendingSeeAllClick
                        .passIfOnlineOrShowError(context)
                        .subscribe { navController.addFragment(app.prefs.TrendingMusicFragment()) },

                presenter.actionNotAvailableOfflineObservable.subscribe { MessageHelper.showSuccess(rootView, R.string.not_available_offline) },

                presenter.showNotAvailableOfflineViewObservable.subscribe(RxView.visibility(notAvailableOfflineView)),

                activityCallbacks.onRequestPermissionResult.filter { it.requestCode == 13 }
                        .subscribe { permissions ->
                            if (PermissionHelper.arePermissionsGranted(permissions.grantResult)) {
                                // Only permission results with request code 13 reach this
                                // subscriber, and the presenter is told only when PermissionHelper
                                // reports the grant results as granted.
                                presenter.storagePermissionsGranted()
                            }
                        },

                activityCallbacks.onActivityResult.filter { it.requestCode == REQUEST_CODE_REORDER }
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { appBarLayout.setExpanded(true) },
                presenter.playbackProgressForPlaylist
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { chartProgress.setSegmentProgress(bpmChartView.audioItemsCount, it) },
                presenter.isPlayingObservable().subscribe { (isPlaying, items) ->
                        if (items.isNotEmpty() && items.atLeastOneSongAvailable()) {
                            // With at least one available song the icon follows playback: stop
                            // while playing, play otherwise. This branch leaves isEnabled
                            // unchanged.
                            playPauseIv.setImageDrawable(if (isPlaying) context.drawable(R.drawable.ic_stop_player) else
                                context.drawable(R.drawable.ic_play_player))
                        } else {
                            // An empty list, or one with no available song, shows the gray play
                            // icon and disables the button.
                            playPauseIv.setImageDrawable(context.drawable(R.drawable.ic_play_player_gray))
                            playPauseIv.isEnabled = false
                        }
                    },
                presenter.repeatModeObservable.subscribe { PlayerViewOptionsUtil.repeatModeChanged(repeatIv, it) },
                presenter.shuffleModeObservable.subscribe { PlayerViewOptionsUtil.shuffleModeChanged(shuffleIv, it) },
                presenter.getPlaylistFullyDownloaded().subscribe { playlistReadyPopup.visibility = View.VISIBLE },
                RxView.clicks(playlistReadyOk).subscribe { playlistReadyPopup.visibility = View.GONE },

                // control audio player
                RxView.clicks(playPauseIv).subscribe(presenter.playPauseSubject),
                RxView.clicks(nextSongIv).subscribe(presenter.nextSongSubject),
                RxView.clicks(shuffleIv).subscribe(presenter.toggleShuffleSubject),
                RxView.clicks(repeatIv).subscribe(presenter.repeatSubject),
                RxView.clicks(previousSongIv).subscribe(presenter.previousSongSubject),
                audioAnalytics.subscibe(),
                presenter.viewForScreenshot.subscribe { takeScreenshotAndSaveCellPosition(it) }
        )
        // Runs after the onRequestPermissionResult subscription above exists, so if this check
        // asks for permissions, the result reaches that subscriber.
        PermissionHelper.checkStoragePermission(activity!!)
        handleAppBarScroll()
    }

    /**
     * A null or empty URL leaves the current cover untouched.
     */
    private fun loadHeaderImage(imageUrl: String?) {
        if (Strings.isNullOrEmpty(imageUrl)) return
        // Values containing "http" load remotely through ImageLoader. Any other non-empty value
        // shows the file at fileHelper's temp path; the string itself is not used to build that
        // path.
        if (imageUrl!!.contains("http")) {
            imageLoaderProvider.get().load(imageUrl).resizeDimen(480, 300).centerInside().into(playlistCoverIv)
        } else {
            val uri = fileHelper.createTempFileIfNotExist()
            val file = File(uri.path)
            Glide.with(this).load(file).centerCrop().into(playlistCoverIv)
        }
    }


    /**
     * Ties the chart, title and progress bar to how far the app bar has collapsed. offset runs
     * from 0 (fully expanded) down to -totalScrollRange.
     */
    private fun handleAppBarScroll() {
        val alphaMaxOffset = 1.0f
        val alphaMinOffset = 0.8f
        // 0.2, so the title shrinks to 80% of its size when fully collapsed.
        val maxTitleScaleRange = alphaMaxOffset - alphaMinOffset
        val titlePadding = resources.getDimensionPixelSize(R.dimen.playlist_detail_title_padding_top).toFloat()

        appBarLayout.addOnOffsetChangedListener( AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val offsetRange = appBarLayout.totalScrollRange.toFloat()
            val abs = Math.abs(offset)
            // Fraction collapsed, from 0 to 1. Example: range 400 and offset -200 give 0.5.
            val percentage = abs/offsetRange

            // Moves the container down by exactly the distance the bar scrolled up, cancelling the
            // scroll for it.
            chartAndControllersContainer.translationY = -offset.toFloat()
            // Fades 1.5 times faster than the collapse. At 0.5 the alpha is 1 - 0.75 = 0.25, and
            // it reaches 0 at two-thirds collapsed.
            bpmChartView.alpha = alphaMaxOffset - 1.5f * percentage
            // Fully expanded: alpha, full top padding, scale 1 and chart progress position are
            // restored exactly, without going through the percentage math.
            if (offset == 0) {
                bpmChartView.alpha = alphaMaxOffset
                titleTv.setPadding(titleTv.paddingLeft, titlePadding.toInt(), titleTv.paddingRight, titleTv.paddingBottom)
                titleTv.scaleX = alphaMaxOffset
                titleTv.scaleY = alphaMaxOffset
                chartProgress.translationY = 0f

            } else {
                val mPercentage = Math.abs(percentage)
                // The top padding shrinks linearly; at 0.5 collapsed it is half of titlePadding.
                titleTv.setPadding(titleTv.paddingLeft, (titlePadding * (alphaMaxOffset - mPercentage)).toInt(),
                        titleTv.paddingRight, titleTv.paddingBottom)
                // Scale is 1 - 0.2 × percentage; at 0.5 that gives 0.9.
                titleTv.scaleX = alphaMaxOffset - maxTitleScaleRange * mPercentage
                titleTv.scaleY = alphaMaxOffset - maxTitleScaleRange * mPercentage
                // Moves the chart progress up by the scrolled distance, the opposite direction
                // from the container.
                chartProgress.translationY = -abs.toFloat()
            }
        })
    }

    /**
     * Captures the tapped cell as a screenshot and stores its on-screen top in the shared
     * PlaylistEditAnimationParams, where whatever reads startY picks it up.
     */
    private fun takeScreenshotAndSaveCellPosition(reorderCell: View) {
        val location = intArrayOf(0, 0)
        // Fills the array with the cell's x and y on screen; only y (index 1) is kept.
        reorderCell.getLocationOnScreen(location)
        screenshotUtils.takeScreenshot(reorderCell)
        animationParams.startY = location[1]
    }

    private fun setUpRecyclerView() {
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL)
        // Maps each adapter item class to its layout and view holder. The presenter's items list
        // decides which rows appear and in what order.
        adapter = RxUniversalSwipeAdapter(listOf<BaseViewHolderManager<*, out BaseAdapterItem>>(
                BaseViewHolderManager(
                        R.layout.playlist_details_header,
                        { PlaylistHeaderViewHolder(it, preferences) },
                        PlaylistHeaderAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.item_playlist_song,
                        { PlaylistSongViewHolder(it) },
                        PlaylistMusicAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.item_trending_songs,
                        { TrendingSongViewHolder(it) },
                        TrendingSongsAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.zumbito_divider,
                        { NoDataViewHolder(it) },
                        ZumbitoAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.playlist_details_no_songs_item,
                        { NoDataViewHolder(it) },
                        NoSongsAdapterItem::class.java

                )
        ))
        // Attached only after every view holder manager is registered, so any item type the
        // presenter emits has a matching layout.
        recyclerView.adapter = adapter
    }

    override fun onShowRemoveDialog(playlistId: Long) {
        // Shown in the child fragment manager. Once the playlist is removed, onPlaylistRemoved
        // closes this screen.
        RemovePlaylistDialog.newInstance(playlistId).show(childFragmentManager, "RemovePlaylistDialog")
    }

    /**
     * Scrolls to the top and collapses the bar, then waits 200 ms before launching the reorder
     * screen.
     */
    override fun onShowReorderView(playlistId: Long) {
        recyclerView.smoothScrollToPosition(0)
        appBarLayout.setExpanded(false)
        runDelayed(200) {
            // activity?.run skips the launch if the fragment was detached during the 200 ms delay.
            activity?.run {
                // The result comes back through activityCallbacks.onActivityResult with
                // REQUEST_CODE_REORDER, which re-expands the app bar 500 ms later. The reorder screen that the graph
                // injects is MusicPlaylistReorderActivity; it reads the same extras.
                startActivityForResult(PlaylistReorderActivity.createIntent(requireContext(), playlistId, presenter.sessionId, true)
                        .setClass(requireContext(), com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity::class.java), REQUEST_CODE_REORDER)
                // Zero animation resources turn off the activity transition.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Same scroll, collapse and 200 ms delay as reorder, but no result is requested, so the bar is
     * not re-expanded automatically on return.
     */
    override fun onShowVolumeView(playlistId: Long) {
        recyclerView.smoothScrollToPosition(0)
        appBarLayout.setExpanded(false)
        runDelayed(200) {
            activity?.startActivity(PlaylistVolumeActivity.newIntent(context!!, playlistId))
            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun onPlaylistRemoved() {
        // Called after the remove dialog deletes the playlist; this screen is popped because its
        // playlist no longer exists.
        popFragment()
    }

    /**
     * Back closes the playlist-ready popup first and reports the press as handled; only when the
     * popup is hidden does normal back handling run.
     */
    override fun onBackPressed() = if (playlistReadyPopup.visibility == View.VISIBLE) {
        playlistReadyPopup.visibility = View.GONE
        true
    } else {
        super.onBackPressed()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hidden until the first playlist emission, so the options sheet can't be requested before
        // there is a playlist to show.
        menu?.findItem(R.id.menu_more)?.isVisible = isPlaylistLoaded
        super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroyView() {
        // The presenter is unsubscribed first, then this screen's subscriptions are cleared.
        super.onDestroyView()
        presenter.unsubscribe()
        // In RxJava 1, clear() rather than unsubscribe() keeps the CompositeSubscription usable
        // when the view is recreated and onViewCreated adds new subscriptions.
        subscriptions.clear()
    }

    /**
     * The user playlist's options sheet the navigation graph injects (MusicPlaylistBottomSheet, as the
     * playlists screen opens it), reporting back to this screen as its PlaylistSheetListener.
     */
    private fun showPlaylistOptions(info: BasicPlaylistInfo) {
        val sheet = app.playlist7.MusicPlaylistBottomSheet()
        val arguments = Bundle()
        // The sheet reads its playlist from this argument key.
        arguments.putParcelable("extra_basic_playlist_info", info)
        sheet.arguments = arguments
        sheet.listener = this
        // Added to the activity's fragment manager with container id 0, which attaches the
        // fragment without placing it in any view container.
        activityFragmentManager().beginTransaction().add(0, sheet, "MusicPlaylistBottomSheetFragment").commit()
    }

    /**
     * A ZIN playlist's options sheet the navigation graph injects (app.playlist.sheet.PlaylistBottomSheetFragment:
     * duplicate, or create a video playlist from it), with the argument its injector reads.
     */
    private fun showZinPlaylistOptions(info: BasicPlaylistInfo) {
        val sheet = app.playlist.sheet.PlaylistBottomSheetFragment()
        val arguments = Bundle()
        arguments.putParcelable("basic_playlist_info", info)
        sheet.arguments = arguments
        // No listener is set on this sheet; it gets only the playlist info argument.
        activityFragmentManager().beginTransaction().add(sheet, "PlaylistBottomSheetFragment").commit()
    }

    /**
     * These three callbacks come from the other sheet interface and forward to the same handlers,
     * so both kinds of sheet trigger identical remove, volume and reorder behavior.
     */
    override fun showRemoveDialog(playlistId: Long) = onShowRemoveDialog(playlistId)

    override fun openVolumeScreen(playlistId: Long) = onShowVolumeView(playlistId)

    override fun openReorderScreen(playlistId: Long) = onShowReorderView(playlistId)

    /**
     * The song's options sheet the navigation graph injects (TrackOptionsBottomSheet), with this screen as
     * its callback: its remove action reads [isOnline] and calls [deleteItem].
     */
    private fun showTrackOptions(item: PlaylistItem, playlist: com.qualarel.zumba.audio.model.Playlist) {
        val sheet = app.music.sheet.TrackOptionsBottomSheet()
        val arguments = Bundle()
        // The item, its music item, the playlist and the audio session id are passed as separate
        // arguments under the keys the sheet reads.
        arguments.putParcelable("extra_platlist_item", item)
        arguments.putParcelable("extra_music_item", item.musicItem)
        arguments.putParcelable("extra_playlist", playlist)
        arguments.putString("audio_session_id", presenter.sessionId)
        sheet.arguments = arguments
        sheet.callback = this
        // Added to the activity's fragment manager under the sheet's own TAG.
        activityFragmentManager().beginTransaction().add(sheet, app.music.sheet.TrackOptionsBottomSheet.TAG).commit()
    }

    /**
     * Deleting is only allowed for user playlists; for ZIN playlists a toast is shown and the
     * presenter is not called.
     */
    override fun deleteItem(playlistItem: PlaylistItem) {
        if (!isUserPlaylist) {
            Toast.makeText(context, R.string.cannot_perform_this_action, Toast.LENGTH_SHORT).show();
        } else {
            presenter.deleteFromPlaylist(playlistItem);
        }
    }


    /**
     * Builds the toolbar from the layout's toolbar id and menu; the id list and the listener list
     * each hold one entry, for the more item.
     */
    override fun createFragmentToolbar() = FragmentToolbarBuilder.create {
        withId { R.id.playlist_details_toolbar }
        withMenu { R.menu.menu_playlist_details }

        withMenuItemsId { listOf(
                R.id.menu_more
        ) }

        withMenuItemsClicks { listOf(
                MenuItem.OnMenuItemClickListener {
                    // Asks the presenter for the options sheet; returning true marks the click as
                    // handled.
                    presenter.showOptionsBottomSheet()
                    true
                }
        ) }
    }

    /**
     * Makes this fragment's arguments available to the injection graph, scoped to the fragment,
     * using the same keys and defaults as onViewCreated.
     */
    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun imageUrl(fragment: PlaylistDetailsFragment) = fragment.bundle().getString(EXTRA_PLAYLIST_IMAGE_URL)

        @Provides
        @Singleton.Fragment
        fun isUserPlaylist(fragment: PlaylistDetailsFragment) = fragment.bundle().getBoolean(EXTRA_IS_USER_PLAYLIST, true)

        @Provides
        @Singleton.Fragment
        fun playlistId(fragment: PlaylistDetailsFragment) = fragment.bundle().getLong(EXTRA_PLAYLIST_ID, -1)
    }

    companion object {

        const val EXTRA_PLAYLIST_ID = "extra_playlist_id"
        const val EXTRA_IS_USER_PLAYLIST = "extra_is_user_playlist"
        /**
         * Used both to start the reorder screen and to filter activity results, which re-expand
         * the app bar 500 ms after it returns.
         */
        const val REQUEST_CODE_REORDER = 444
        private const val EXTRA_PLAYLIST_IMAGE_URL = "extra_playlist_image_url"

        @JvmStatic
        fun newInstance(playlistId: Long, isUserPlaylist: Boolean = true, imageUrl: String? = null): PlaylistDetailsFragment = PlaylistDetailsFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_PLAYLIST_ID, playlistId)
                putBoolean(EXTRA_IS_USER_PLAYLIST, isUserPlaylist)
                putString(EXTRA_PLAYLIST_IMAGE_URL, imageUrl)
            }
        }
    }
}
