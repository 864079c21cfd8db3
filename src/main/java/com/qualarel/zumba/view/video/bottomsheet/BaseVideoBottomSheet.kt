/*
 * Shows a bottom sheet of actions for one video: toggle favourite, play its related song, or open
 * its choreography notes. The video and notes URL come from the fragment arguments in
 * onViewCreated. Presenter streams set the title, favourite label and progress spinner, and a
 * favourite result shows a snackbar and closes the sheet. Every subscription, including the
 * presenter's own, joins one CompositeSubscription that is cancelled in onDestroyView. The
 * arguments must be set before the view is created, and the host must be a WrapperActivity.
 */
package com.qualarel.zumba.view.video.bottomsheet

import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.SessionAction
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.utils.ChromeTab
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.playlist.VideoOption
import com.qualarel.zumba.widget.FixedHeightBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

open class BaseVideoBottomSheet : FixedHeightBottomSheetDialogFragment() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var presenter: VideoBottomSheetPresenter
    @Inject
    lateinit var audioSession: AudioSession

    /**
     * These view bindings resolve against the inflated layout, so they are only usable between
     * onViewCreated and onDestroyView.
     */
    private val bsContainer: View by bindView(R.id.video_bs_container)
    private val title: TextView by bindView(R.id.video_bs_title)
    private val addOrRemoveFavs: TextView by bindView(R.id.video_bs_fav_unfav_tv)
    private val playSong: TextView by bindView(R.id.video_bs_related_song_tv)
    private val choreoNotes: TextView by bindView(R.id.video_bs_choreo_notes_tv)
    /**
     * The progress view's id comes from a different module's R class than the other views.
     */
    private val progress: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    protected val castVideo: TextView by bindView(R.id.video_bs_push_video)

    /**
     * Set from the arguments in onViewCreated; reading it earlier throws because it is lateinit.
     */
    protected lateinit var video: Video
    /**
     * Null hides the choreo notes action; see setupBottomSheetViews.
     */
    protected var choreoNotesUrl: String? = null
    /**
     * Holds every Rx subscription made for the view, so one unsubscribe call stops all callbacks
     * when the view goes away.
     */
    protected val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with BottomSheetStyle applies that theme to this layout only. A
        // detached fragment has no activity and fails with an NPE here.
        val cloneInflater = inflater.cloneInContext(ContextThemeWrapper(activity ?: throw NullPointerException(), R.style.BottomSheetStyle))
        return cloneInflater.inflate(R.layout.bottom_sheet_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val snackBarView = (activity as WrapperActivity).snackbarView
        // The cast fails if EXTRA_VIDEO is missing from the arguments.
        video = bundle().getParcelable<Video>(BaseVideoBottomSheet.EXTRA_VIDEO) as Video
        choreoNotesUrl = bundle().getString(BaseVideoBottomSheet.EXTRA_CHOREO_NOTES)

        val bsBehavior = BottomSheetBehavior.from(bsContainer)
        // Opens the sheet fully expanded instead of starting in a collapsed height.
        bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        setupBottomSheetViews()

        // Adding presenter.subscriptions here ties the presenter's work to the same teardown as
        // the view callbacks.
        subscriptions.addAll(
                presenter.subscriptions,
                presenter.videoAndIsFavourite.subscribe { params ->
                    val isFavorite = params.param2()
                    title.text = params.param1().name
                    // Each emission carries the video and its favourite flag. The label and start
                    // icon show the action a tap will take, so true shows unfavourite.
                    addOrRemoveFavs.text = if (isFavorite) getString(R.string.unfavorite) else getString(R.string.add_to_favs)
                    addOrRemoveFavs.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isFavorite) R.drawable.ic_unfav else R.drawable.ic_fav , 0, 0, 0)
                },
                presenter.successFavoritesObservable.subscribe {
                    // True means the video was just favourited and false means it was removed.
                    // Either way the sheet closes once the message is shown.
                    MessageHelper.showSuccess(snackBarView, if (it) R.string.favorites_favorite_success else R.string.favorites_unfavorite_sucess)
                    dismiss()
                },
                presenter.errorFavoritesResponse.subscribe {
                    MessageHelper.showError(snackBarView, R.string.error_favorite)
                    dismiss()
                },
                presenter.progressObservable.subscribe(RxView.visibility(progress)),
                RxView.clicks(addOrRemoveFavs).subscribe {
                    presenter.addOrRemoveFavorites()
                },
                RxView.clicks(playSong).subscribe {
                    analytics.sendOnVideoOption(VideoOption.PLAY_RELATED_SONG, video.name)

                    // Reached only when relatedMusic is non-null, because setupBottomSheetViews
                    // hides this action otherwise.
                    val media = (video.relatedMusic ?: throw NullPointerException()).toPlayerMedia()
                    audioSession.executeAction(SessionAction.PlaySongOrInit(media,
                            AudioSession.generateRandomSessionId("Video${video.id}")))
                    dismiss()
                },

                RxView.clicks(choreoNotes).subscribe {
                    // Sends the screen event before the PDF opens, then closes the sheet.
                    analytics.sendScreen(ScreenName(activity ?: throw NullPointerException(), Screen.CHOREO_NOTES))
                    ChromeTab.openPdfWithChromeTab(activity ?: throw NullPointerException(), choreoNotesUrl, getString(R.string.choreo_notes))
                    dismiss()
                }
        )
    }

    private fun setupBottomSheetViews() {
        playSong.setVisible(video.relatedMusic != null)
        choreoNotes.setVisible(choreoNotesUrl != null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops all callbacks so none of them touch views that have been released.
        subscriptions.unsubscribe()
    }

    companion object {
        const val EXTRA_VIDEO = "extra_video"
        const val EXTRA_CHOREO_NOTES = "extra_choreo_notes"

        fun getChoreNotesUrl(video: Video, notesUrl: String?): String? {
            val videoChoreoNotes = video.choreoNotes
            // TextUtils.isEmpty is true for both null and zero-length text. So the video's own
            // notes win whenever they have content. For example, null notes with notesUrl "a.pdf"
            // return "a.pdf", while notes "b.pdf" return "b.pdf".
            return if (TextUtils.isEmpty(videoChoreoNotes)) notesUrl else videoChoreoNotes
        }

    }
}
