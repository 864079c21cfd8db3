/*
 * A dialog fragment that lets the user set the crossfade value, in seconds, of one playlist with a
 * seek bar. The playlist id travels in the argument bundle. In onViewCreated the view only wires
 * widgets to the injected presenter: seek bar changes and OK clicks flow in, and presenter streams
 * drive the initial seek bar position, button enabling, toasts and dismissal. Every subscription
 * is collected in one CompositeSubscription, which is unsubscribed when the view is destroyed. The
 * nested Dagger module reads the id back from the arguments, so the dialog must be created through
 * newInstance.
 */
package com.qualarel.zumba.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.qualarel.zumba.R
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxSeekBar

import dagger.Provides

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class CrossfadeDialog : BaseDialogFragment() {

    @Inject lateinit var presenter: CrossfadeDialogPresenter

    private val crossfadeSeekbar: SeekBar by bindView(R.id.crossfade_dialog_seekbar)
    private val crossfadeValueTv: TextView by bindView(R.id.crossfade_dialog_value_tv)
    private val cancelBtn: View by bindView(R.id.crossfade_dialog_cancel_btn)
    private val okBtn: View by bindView(R.id.crossfade_dialog_ok_btn)
    private val mainView: View by bindView(R.id.crossfade_dialog_main_view)

    private val subscription = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.crossfade_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnimationHelper.dialogRevealAnimation(savedInstanceState, mainView)
        subscription.addAll(
                presenter.successObservable.subscribe {
                    context!!.showLongToast(R.string.playlist_crossfade_changed_success)
                    dismissAllowingStateLoss()
                },
                presenter.initCrossfadeValue.subscribe({
                    // Setting progress from code fires the seek bar's change listener, so the
                    // label and the presenter's current value also follow the loaded crossfade.
                    crossfadeSeekbar.progress = it
                }),
                RxSeekBar.changes(crossfadeSeekbar).subscribe({
                    // Progress is shown as whole seconds, for example progress 5 becomes "5s".
                    crossfadeValueTv.text = "${it}s"
                    // The presenter only stores this value; it is read when OK is clicked.
                    presenter.setCrossfadeValue(it)
                }),
                RxView.clicks(cancelBtn).subscribe({
                    dismissAllowingStateLoss()
                }),
                RxView.clicks(okBtn).subscribe(presenter.confirmClickedObserver),
                presenter.enableButtonsObservable.subscribe({
                    // Both buttons are always enabled or disabled together, so the dialog cannot
                    // be cancelled while an update is pending.
                    okBtn.isEnabled = it
                    cancelBtn.isEnabled = it
                }),
                presenter.errorObservable.subscribe {
                    context!!.showLongToast(ErrorHandler.getErrorMessage(it, resources))
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription.unsubscribe()
    }

    @dagger.Module
    class Module {
        @Provides
        @Singleton.Fragment
        fun providePlaylistId(fragment: CrossfadeDialog): String = fragment.bundle().getString(ARG_PLAYLIST_ID)!!
    }

    companion object {
        private var ARG_PLAYLIST_ID = "playlist_id"

        val TAG: String = CrossfadeDialog::class.java.canonicalName

        fun newInstance(playlistId: String): CrossfadeDialog {
            val dialog = CrossfadeDialog()

            val arguments = Bundle()
            arguments.putString(ARG_PLAYLIST_ID, playlistId)
            dialog.arguments = arguments

            // A translucent, untitled theme lets the layout draw its own dialog frame.
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
            return dialog
        }
    }
}
