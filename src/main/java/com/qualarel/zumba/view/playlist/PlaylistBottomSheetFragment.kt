/*
 * Shows a bottom sheet of actions for one playlist. Each option's clicks become an Rx subscription
 * that navigates, starts an activity, calls the presenter or notifies the listener, and most of
 * them then dismiss the sheet. The playlist info comes from the fragment arguments that
 * newInstance writes, and the Dagger module reads the same key. Presenter observables drive the
 * share, clone, progress and error outcomes. Every subscription goes into one
 * CompositeSubscription, which onDestroyView releases.
 */
package com.qualarel.zumba.view.playlist

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.activityFM
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.addsongs.Action
import com.qualarel.zumba.view.addsongs.AddSongsFragment
import com.qualarel.zumba.view.addsongs.PlaylistAction
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.dialog.CrossfadeDialog
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity
import com.qualarel.zumba.widget.FixedHeightBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class PlaylistBottomSheetFragment : FixedHeightBottomSheetDialogFragment() {

    /**
     * The host implements these callbacks. Each one receives the playlist id, and the sheet
     * dismisses right after calling it, so the host must show the follow-up UI itself. While the
     * listener is null, these options only dismiss the sheet.
     */
    interface PlaylistBottomSheetListener {
        fun onShowRemoveDialog(playlistId: Long)
        fun onShowVolumeView(playlistId: Long)
        fun onShowReorderView(playlistId: Long)
    }

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var presenter: PlaylistBottomSheetPresenter
    @Inject
    lateinit var navController: NavigationState
    @Inject
    lateinit var userPreferences: UserPreferences

    private val bottomSheetContainer: View by bindView(R.id.playlist_bs_container)
    private val title: TextView by bindView(R.id.playlist_bs_title)
    private val editName: TextView by bindView(R.id.playlist_bs_edit_name_tv)
    private val changePicture: TextView by bindView(R.id.playlist_bs_change_picture_tv)
    private val addSong: TextView by bindView(R.id.playlist_bs_add_song_tv)
    private val duplicate: TextView by bindView(R.id.playlist_bs_duplicate_tv)
    private val delete: TextView by bindView(R.id.playlist_bs_delete_tv)
    private val share: TextView by bindView(R.id.playlist_bs_share_tv)
    private val crossfade: TextView by bindView(R.id.playlist_bs_crossfade_tv)
    private val volumeSettings: TextView by bindView(R.id.playlist_bs_volume_tv)
    private val progressView: View by bindView(R.id.base_progress)
    private lateinit var playlistInfo: BasicPlaylistInfo
    /**
     * Collects every subscription made in onViewCreated so onDestroyView can release them in one
     * call.
     */
    private var subscriptions = CompositeSubscription()
    var playlistBottomSheetListener: PlaylistBottomSheetListener? = null

    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun providePlaylistInfo(fragment: PlaylistBottomSheetFragment): BasicPlaylistInfo {
            // The key must match EXTRA_BASIC_PLAYLIST_INFO. If the argument is missing, the null
            // result makes the cast throw.
            return fragment.bundle().getParcelable<BasicPlaylistInfo>("extra_basic_playlist_info") as BasicPlaylistInfo
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a cloned inflater applies BottomSheetStyle to this layout only. The !!
        // throws if the fragment is not attached to an activity.
        val contextThemeWrapper = ContextThemeWrapper(activity!!, R.style.BottomSheetStyle)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.bottom_sheet_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same argument again, so calling newInstance is required. A missing parcelable
        // makes the cast throw here.
        playlistInfo = bundle().getParcelable<BasicPlaylistInfo>("extra_basic_playlist_info") as BasicPlaylistInfo
        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior. Setting it to expanded opens the sheet at full height straight
        // away.
        val bottomSheet = BottomSheetBehavior.from(bottomSheetContainer)
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

        title.text = playlistInfo.name

        // Assumes the host is a WrapperActivity. Its snackbar view anchors the error messages
        // shown below.
        val customView = (activity as WrapperActivity).snackbarView

        // Reordering needs at least two items. For example, itemsCount 1 disables the option and
        // dims it to 0.4 alpha, while itemsCount 2 leaves it enabled at full alpha.
        view.findViewById<TextView>(R.id.playlist_bs_rearrange_tv)!!.let {
            it.isEnabled = playlistInfo.itemsCount > 1
            it.alpha = if (playlistInfo.itemsCount > 1) 1F else 0.4F
        }

        // This is the same view as volumeSettings and follows the same rule as reorder: it is
        // enabled only when itemsCount is greater than 1.
        view.findViewById<TextView>(R.id.playlist_bs_volume_tv)!!.let {
            it.isEnabled = playlistInfo.itemsCount > 1
            it.alpha = if (playlistInfo.itemsCount > 1) 1F else 0.4F
        }

        // Share clicks are logged to analytics and then passed to the presenter's share observer.
        // The result comes back through sharePlaylistObservable or sharePlaylistErrorObservable.
        subscriptions.addAll(
                presenter.sharePlaylistObservable().subscribe { publicId ->
                    if(publicId.isNotEmpty()){
                        startActivity(SharePlaylistActivity.newIntent(this.activity!!, playlistInfo.name, publicId, playlistInfo.image))
                    }else{
                        MessageHelper.showError(customView, R.string.empty_playlist)
                    }
                    dismissAllowingStateLoss()
                },
                presenter.progressObservable().subscribe(RxView.visibility(progressView)),
                presenter.sharePlaylistErrorObservable().subscribe { MessageHelper.showError(customView, it) },
                presenter.successCloneThenOpenPlaylistObservable().subscribe { playListId ->
                    navController.addFragment(PlaylistDetailsFragment.newInstance(playListId, true, null))
                    dismissAllowingStateLoss()
                },
                RxView.clicks(addSong)
                        .subscribe {
                            // Opens the add songs screen with an ADD action bound to this
                            // playlist's id.
                            navController.addFragment(AddSongsFragment.newInstance(
                                    PlaylistAction(playlistInfo.id, Action.ADD)))
                            dismissAllowingStateLoss()
                        },
                RxView.clicks(view.findViewById<TextView>(R.id.playlist_bs_rearrange_tv)!!)
                        .subscribe {
                            playlistBottomSheetListener?.onShowReorderView(playlistInfo.id)
                            dismissAllowingStateLoss()
                        },
                RxView.clicks(editName).subscribe {
                    analytics.sendOnPlaylistOption(PlaylistOption.EDIT_NAME)
                    startActivity(ModifyPlaylistActivity.newIntent(activity, FragmentType.FRAGMENT_EDIT_NAME, playlistInfo))
                    dismissAllowingStateLoss()
                },
                RxView.clicks(changePicture).subscribe {
                    analytics.sendOnPlaylistOption(PlaylistOption.CHANGE_PICTURE)
                    startActivity(ModifyPlaylistActivity.newIntent(activity!!, FragmentType.FRAGMENT_PICK_IMAGE, playlistInfo))
                    dismissAllowingStateLoss()
                },
                RxView.clicks(duplicate).subscribe {
                    analytics.sendOnPlaylistOption(PlaylistOption.DUPLICATE_PLAYLIST)
                    // Duplicate does not dismiss the sheet, so it stays open while the progress
                    // view tracks the clone. The clone-success subscription above dismisses it
                    // when the clone finishes.
                    presenter.clonePlaylist()
                },
                RxView.clicks(delete).subscribe {
                    playlistBottomSheetListener?.onShowRemoveDialog(playlistInfo.id)
                    dismissAllowingStateLoss()
                },
                RxView.clicks(share).doOnNext { analytics.sendOnPlaylistShare() }.subscribe(presenter.sharePlaylistObserver()),
                RxView.clicks(crossfade).subscribe {
                    // The dialog goes into the activity's fragment manager, not this fragment's,
                    // so it survives this sheet's dismissal. commitAllowingStateLoss avoids an
                    // exception if state was already saved.
                    activityFM().beginTransaction()
                            .add(CrossfadeDialog.newInstance(playlistInfo.id.toString()), CrossfadeDialog.TAG)
                            .commitAllowingStateLoss()
                    dismissAllowingStateLoss()
                },
                RxView.clicks(volumeSettings).subscribe {
                    playlistBottomSheetListener?.onShowVolumeView(playlistInfo.id)
                    dismissAllowingStateLoss()
                }
        )
    }

    override fun onDestroyView() {
        // Releases the click and presenter subscriptions before the view goes away, so no callback
        // touches the destroyed views.
        subscriptions.unsubscribe()
        super.onDestroyView()
    }

    companion object {

        /**
         * Uses the fully qualified class name, which callers can pass as the fragment transaction
         * tag.
         */
        val TAG: String = PlaylistBottomSheetFragment::class.java.canonicalName
        private const val EXTRA_BASIC_PLAYLIST_INFO = "extra_basic_playlist_info"
        /**
         * Key for the session id that newInstance stores alongside the playlist info.
         */
        private const val EXTRA_AUDIO_SESSION_ID = "extra_audio_session_id"

        @JvmStatic
        fun newInstance(basicPlaylistInfo: BasicPlaylistInfo,
                        sessionId: String?): PlaylistBottomSheetFragment {
            val fragment = PlaylistBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_BASIC_PLAYLIST_INFO, basicPlaylistInfo)
            bundle.putString(EXTRA_AUDIO_SESSION_ID, sessionId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
