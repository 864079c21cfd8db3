/*
 * Shows a bottom sheet of actions for one music item and runs the chosen action. onCreate reads
 * the audio session id and the item from the fragment arguments. onViewCreated then fills the
 * title, hides options the item cannot support, expands the sheet, and subscribes to presenter
 * streams and option clicks. All of these subscriptions go into one CompositeSubscription.
 * onDestroyView releases that subscription and the presenter's own. Most actions start an activity
 * or show a message and then dismiss the sheet.
 */
package com.qualarel.zumba.view.music.bottomsheet

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.SongOption
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.widget.FixedHeightBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.base.Preconditions
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription
import com.meldetor.shared.interfaces.toMusicItem

/**
 * Open with protected playlist option views and fields so subclasses can show and wire extra
 * actions through the runAfterSetup hook.
 */
open class SongBottomSheet : FixedHeightBottomSheetDialogFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var presenter: SongBottomSheetPresenter
    @Inject lateinit var navController: NavigationState
    private val title: TextView by bindView(R.id.tack_bs_title)
    protected val optionAddToPlaylist: TextView by bindView(R.id.track_bs_add_to_playlist_tv)
    protected val optionFavorites: TextView by bindView(R.id.track_bs_fav_unfav_tv)
    private val optionPlayVideo: TextView by bindView(R.id.track_bs_related_video_tv)
    private val optionSollaRo: TextView by bindView(R.id.track_bs_choreo_steps_tv)
    protected val playlistOptionRemove: TextView by bindView(R.id.track_bs_remove)
    protected val playlistOptionTrim: TextView by bindView(R.id.track_bs_trim)
    protected val playlistOptionTempo: TextView by bindView(R.id.track_bs_tempo)
    protected val playlistOptionSoundEffect: TextView by bindView(R.id.track_bs_add_sound)
    protected val playlistOptionBreak: TextView by bindView(R.id.track_bs_add_break)
    protected val playlistOptionReplace: TextView by bindView(R.id.track_bs_replace)
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    private val sheetContainer: View by bindView(R.id.track_bs_container)

    protected lateinit var audioSessionId: String
    private lateinit var music: MusicItem
    protected lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    protected lateinit var snackBarView: View
    /**
     * Collects every view-bound subscription made in onViewCreated so that onDestroyView can
     * release them all with one call.
     */
    protected var subscription: CompositeSubscription = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present: a missing key throws at the !! before checkNotNull is even
        // reached.
        audioSessionId = Preconditions.checkNotNull(bundle().getString("audio_session_id")!!)
        // A missing or wrongly typed extra fails this cast, so the sheet needs a serialized
        // MusicItem in its arguments.
        music = bundle().getSerializable("extra_music_item") as MusicItem
    }

    /**
     * The inflater is cloned with a BottomSheetStyle theme wrapper so the layout resolves its
     * attributes from that style; this needs an attached activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
            .cloneInContext(ContextThemeWrapper(activity!!, R.style.BottomSheetStyle))
            .inflate(R.layout.bottom_sheet_song, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hook runs before snackBarView and bottomSheetBehavior are assigned, so an override
        // must not read those lateinit fields.
        runAfterSetup()
        setupBottomSheet()
        // Messages are shown in the host's snackbar view, so the host activity must be a
        // WrapperActivity or this cast throws.
        snackBarView = (activity as WrapperActivity).snackbarView
        bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer)
        // Opens the sheet fully at once instead of leaving it collapsed or peeking.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        subscription.addAll(
                presenter.setupFavoritesObservable()
                        .subscribe { isFavorite ->
                            optionFavorites.setText(if (isFavorite) R.string.unfavorite else R.string.add_to_favs)
                            // Only the start drawable is set; the zeros leave the top, end and
                            // bottom with no drawable.
                            optionFavorites.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    if (isFavorite) R.drawable.ic_unfav else R.drawable.ic_fav,
                                    0, 0, 0)
                        },

                presenter.successAddOrRemoveFavorites()
                        .subscribe { toAdd ->
                            MessageHelper.showSuccess(snackBarView,
                                    when (toAdd) {
                                        true -> R.string.favorites_favorite_success
                                        false -> R.string.favorites_unfavorite_sucess
                                    })
                            // dismissAllowingStateLoss does not throw if the host has already
                            // saved its state when the result arrives.
                            dismissAllowingStateLoss()
                        },
                presenter.errorAddOrRemoveFavorites()
                        .doOnNext(MessageHelper.error(snackBarView))
                        .subscribe {
                            // An error is first shown by the doOnNext message and then closes the
                            // sheet, just as a success does.
                            dismissAllowingStateLoss()
                        },

                presenter.progressObservable().subscribe(RxView.visibility(progress)),
                RxView.clicks(optionAddToPlaylist)
                        .subscribe {
                            startActivity(AddToPlaylistActivity.newIntent(activity, music.toMusicItem()))
                            dismissAllowingStateLoss()
                        },
                RxView.clicks(optionFavorites)
                        .subscribe {
                            // The sheet stays open here; the outcome comes back through the
                            // success and error streams above, and those close it.
                            presenter.addOrRemoveFavorites()
                        },
                RxView.clicks(optionPlayVideo)
                        .subscribe {
                            val videos = music.getRelatedVideos()
                            // Only the first related video is played. With a null or empty list,
                            // no analytics event is sent and the sheet simply closes.
                            if (videos != null && videos.size > 0) {
                                val video = videos[0]
                                analytics.sendOnSongOption(SongOption.PLAY_RELATED_VIDEO, music.name)
                                startActivity(VideoPlayerActivity.newSingleVideoIntent(activity, video))
                            }
                            dismissAllowingStateLoss()
                        },
                RxView.clicks(optionSollaRo).subscribe {
                    // The music id is converted to Long for the steps screen's intent.
                    startActivity(SollaRoActivity.newIntent(activity!!, music.getMusicId().toLong()))
                    dismissAllowingStateLoss()
                }
        )
    }

    private fun setupBottomSheet() {
        title.text = music.name
        // A null or empty related-video list hides the play-video option, so the click handler
        // above is usually reached only when a video exists.
        optionPlayVideo.visibility = if (music.getRelatedVideos()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // A null answer from hasSollaRo is treated as false, hiding the option.
        optionSollaRo.visibility =
                if (music.hasSollaRo() != null && music.hasSollaRo()!!) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both the presenter's subscriptions and this fragment's subscriptions are released, so no
        // stream can touch the destroyed views.
        presenter.unsubscribe()
        subscription.unsubscribe()
    }

    // Hook for subclasses, called before the sheet is set up.
    protected open fun runAfterSetup() {

    }
}
