/*
 * Shows a dialog where the user picks a break length for a playlist item from a horizontal list
 * that snaps to items, then confirms or cancels. On view creation the fragment reads the item from
 * its arguments, builds the adapter, and subscribes the adapter, list and buttons to streams from
 * the injected presenter. Those streams carry the list items, a one-time scroll hint, and success,
 * error and "no break chosen" signals, and the dialog answers with toasts, button state changes
 * and dismissal. All subscriptions share one CompositeSubscription, which onDestroyView releases.
 * The nested Module gives the same arguments to Dagger.
 */
package com.qualarel.zumba.view.playlist.addbreak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getBreakOption
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem
import com.qualarel.zumba.shared.viewholder.ViewHolderForFake
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.dimensionPixelSize
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class AddBreakDialog : BaseDialogFragment() {

    @Inject
    lateinit var presenter: AddBreakDialogPresenter

    @Inject
    lateinit var analytics: Analytics

    @UiScheduler
    @Inject
    lateinit var uiScheduler: Scheduler

    private lateinit var playlistItem: PlaylistItem
    private lateinit var adapter: RxUniversalAdapter
    private val cancel: TextView by bindView(R.id.add_break_playlist_cancel)
    private val ok: TextView by bindView(R.id.add_break_playlist_ok)
    private val mainView: View by bindView(R.id.add_break_playlist_main_view)
    private val dialogTitle: TextView by bindView(R.id.add_break_title)

    private val recyclerView: RecyclerView by bindView(R.id.add_break_recyclerView)

    private val subscription = CompositeSubscription()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_break, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.sendScreen(ScreenName(activity!!, Screen.BREAK))
        AnimationHelper.dialogRevealAnimation(savedInstanceState, mainView)
        // The item comes from the arguments written by newInstance; if it is missing, the cast to
        // the non-null PlaylistItem throws.
        playlistItem = bundle().getParcelable<PlaylistItem>(EXTRAS_PLAYLIST_SONG) as PlaylistItem
        // This must run before the subscriptions below, because presenter.adapterItems is
        // subscribed to the lateinit adapter it creates.
        setupRecyclerView()
        // An item that already has a break option gets the edit title, and any other item gets the
        // add title.
        dialogTitle.setText(if (playlistItem.getBreakOption() != null) R.string.playlist_popup_edit_break_title else R.string.add_break)
        // The hint scrolls forward by this many pixels and then back by the same amount, so the
        // list ends where it started. Only the return scroll is moved to uiScheduler, because
        // RxJava's delay emits on the computation scheduler by default.
        val animationValue = activity.dimensionPixelSize(R.dimen.sound_effect_pointer_width)
        subscription.addAll(
                presenter.adapterItems
                        .subscribe(adapter),
                // Scroll the list forward and, after a delay, back again
                presenter.animateScrolling()
                        .doOnNext { recyclerView.smoothScrollBy(animationValue, 0, AccelerateInterpolator())}
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(uiScheduler)
                        .subscribe { recyclerView.smoothScrollBy(-animationValue, 0, AccelerateInterpolator()) },
                presenter.successObservable()
                        .subscribe {
                            context?.showLongToast(R.string.song_options_updated)
                            // dismissAllowingStateLoss does not throw if the fragment's state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        },
                presenter.enableButtonsObservable()
                        .subscribe ({
                            // The presenter switches both buttons on or off together.
                            ok.isEnabled = it
                            cancel.isEnabled = it
                        }),
                presenter.errorObservable()
                        .subscribe({
                            context?.showLongToast(ErrorHandler.getErrorMessage(it, resources))
                            dismissAllowingStateLoss()}),
                presenter.breakNotSelectedObservable()
                        .subscribe {
                            // The OK click disabled the buttons, so they are turned back on here
                            // to let the user pick a break and confirm again.
                            context?.showLongToast(R.string.song_break_not_chosen)
                            enableButtons(true)
                        },
                RxView.clicks(cancel).subscribe { dismissAllowingStateLoss() },
                RxView.clicks(ok).subscribe { enableButtons(false)
                    // The buttons are disabled before confirming, so repeated taps cannot confirm
                    // again until the presenter answers on one of the streams above.
                    presenter.confirmBreak() }
        )
    }

    private fun setupRecyclerView() {
        // A horizontal layout combined with LinearSnapHelper makes each scroll settle on an item.
        val manager = MyLinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = manager


        // The adapter chooses a layout and view holder by item class, either a real break option
        // or a FakeAdapterItem placeholder.
        val list = listOf(
                BaseViewHolderManager(
                        R.layout.item_break,
                        BaseViewHolderManager.ViewHolderFactory { AddBreakViewHolder(it) },
                        BreakAdapterItem::class.java
                ),
                BaseViewHolderManager(
                        R.layout.item_sound_effect_fake,
                        BaseViewHolderManager.ViewHolderFactory { ViewHolderForFake(it) },
                        FakeAdapterItem::class.java
                )
        )

        adapter = RxUniversalAdapter(list)
        recyclerView.adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }


    /**
     * This mirrors the enableButtonsObservable handler, so both buttons always share one enabled
     * state.
     */
    private fun enableButtons(enable: Boolean) {
        cancel.isEnabled = enable
        ok.isEnabled = enable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This ends every presenter and click stream, so none of them touch the views after they
        // are destroyed.
        subscription.unsubscribe()
    }

    /**
     * This exposes the fragment's arguments to Dagger under the names below, so the presenter can
     * receive the item and playlist id.
     */
    @dagger.Module
    class Module {

        @Provides
        @Named(PLAYLIST_ITEM)
        fun providePlaylistSongs(fragment: AddBreakDialog): PlaylistItem {
            return fragment.bundle().getParcelable<PlaylistItem>(EXTRAS_PLAYLIST_SONG) as PlaylistItem
        }

        @Provides
        @Named(PLAYLIST_ID)
        fun providePlaylistId(fragment: AddBreakDialog): Long {
            // Bundle.getLong returns 0 when the key is absent.
            return fragment.bundle().getLong(EXTRAS_PLAYLIST_ID)
        }

        companion object {
            const val PLAYLIST_ITEM = "add_break_playlist_item"
            const val PLAYLIST_ID = "playlistIdSubject"
        }
    }

    companion object {

        private const val EXTRAS_PLAYLIST_SONG = "extras_playlist_song"
        private const val EXTRAS_PLAYLIST_ID = "extras_playlist_id"
        const val TAG = "AddBreakDialog"

        @JvmStatic
        fun newInstance(playlistItem: PlaylistItem, playlistId: Long): AddBreakDialog {
            val dialog = AddBreakDialog()
            val bundle = Bundle()
            bundle.putParcelable(AddBreakDialog.EXTRAS_PLAYLIST_SONG, playlistItem)
            bundle.putLong(AddBreakDialog.EXTRAS_PLAYLIST_ID, playlistId)

            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
            return dialog
        }
    }
}
