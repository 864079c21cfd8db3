/*
 * Shows a bottom sheet for a playlist passed as a parcelable argument, with the playlist name as
 * its title, and reacts to the result of a duplicate action run by the injected presenter. The
 * nested Dagger module provides the same argument and a shared click stream from the duplicate
 * text view, so its providers work only once the arguments are set and the fragment's view exists.
 * onViewCreated subscribes to the presenter's success, error and progress streams. On success it
 * logs analytics, opens the details screen of the returned playlist and dismisses; on error it
 * shows a snackbar and dismisses. onDestroyView ends all three subscriptions.
 */
package com.qualarel.zumba.view.playlist.zin

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheet
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.widget.FixedHeightBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.subscriptions.CompositeSubscription

class ZinPlaylistBottomSheet : FixedHeightBottomSheetDialogFragment() {

    @Inject lateinit var presenter: ZinPlaylistBottomSheetPresenter
    @Inject lateinit var navController: NavigationState
    @Inject lateinit var analytics: Analytics

    @dagger.Module
    class Module {
        /**
         * Reads the argument that newInstance stored; the cast throws if the argument is absent.
         */
        @Provides @Singleton.Fragment fun provideBasicPlaylistInfo(fragment: ZinPlaylistBottomSheet)
                = fragment.bundle().getParcelable<BasicPlaylistInfo>(EXTRA_PLAYLIST_INFO) as BasicPlaylistInfo

        /**
         * share() lets several subscribers use one click listener on the view; the double-bang
         * calls throw if the fragment's view has not been created yet.
         */
        @Provides @Named("DuplicateClick") @Singleton.Fragment
        fun provideDuplicateClick(fragment: ZinPlaylistBottomSheet): Observable<Void?>
                = RxView.clicks(fragment.view!!.findViewById<View>(R.id.zin_playlist_bs_duplicate_tv)!!)
                .share()
    }

    private lateinit var basicPlaylistInfo: BasicPlaylistInfo

    private val sheetContainer by bindView<View>(R.id.zin_playlist_bs_container)
    private val title by bindView<TextView>(R.id.zin_playlist_bs_title)
    private val progress by bindView<View>(com.meldetor.zinplay.R.id.base_progress)
    private val subscription = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a theme wrapper makes the inflated layout use
        // BottomSheetStyle; activity must be attached at this point.
        val localInflater = inflater.cloneInContext(
                ContextThemeWrapper(activity!!, R.style.BottomSheetStyle)
        )
        return localInflater.inflate(R.layout.bottom_sheet_zin_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basicPlaylistInfo = bundle().getParcelable<BasicPlaylistInfo>(EXTRA_PLAYLIST_INFO) as BasicPlaylistInfo

        // Opens the sheet fully expanded rather than at its peek height.
        val sheet = BottomSheetBehavior.from(sheetContainer)
        sheet.state = BottomSheetBehavior.STATE_EXPANDED

        title.text = basicPlaylistInfo.name

        val wrapperActivity = activity as WrapperActivity
        val snackBarView = wrapperActivity.snackbarView

        // All three subscriptions go into one composite so that onDestroyView can end them
        // together.
        subscription.addAll(
                presenter.successObservable().subscribe {
                    analytics.sendOnPlaylistOption(PlaylistOption.DUPLICATE_PLAYLIST)
                    // The details fragment is pushed with the id and image of the emitted item.
                    navController.addFragment(
                            PlaylistDetailsFragment.newInstance(it.id, true, it.image)
                    )
                    dismiss()
                },
                presenter.errorObservable().subscribe {
                    MessageHelper.showError(snackBarView, it)
                    dismiss()
                },
                presenter.progressObservable().subscribe(RxView.visibility(progress))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription.unsubscribe()
    }

    companion object {

        val TAG: String = SongBottomSheet::class.java.name

        private const val EXTRA_PLAYLIST_INFO = "basic_playlist_info"

        @JvmStatic
        fun newInstance(playlistInfo: BasicPlaylistInfo): Fragment {
            val fragment = ZinPlaylistBottomSheet()
            fragment.arguments = Bundle().also { bundle ->
                bundle.putParcelable(EXTRA_PLAYLIST_INFO, playlistInfo)
            }
            return fragment
        }
    }
}
