/*
 * Shows a confirmation dialog for deleting one playlist and wires its buttons to an injected
 * presenter. newInstance stores the playlist id in the arguments, and the nested Dagger module
 * reads it back so the presenter is built for that id. Once the view exists, delete clicks go into
 * the presenter's subject, and the presenter's enable flag toggles both buttons. Its response
 * shows a toast, notifies a listening activity or parent fragment on success, and dismisses the
 * dialog. The subscriptions are held together and cancelled when the view is destroyed.
 */
package com.qualarel.zumba.view.playlist.remove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject
import javax.inject.Named

import rx.subscriptions.CompositeSubscription

class RemovePlaylistDialog : BaseDialogFragment() {

    companion object {
        const val EXTRA_PLAYLIST_ID = "playlist_id"
        const val TAG = "RemovePlaylistDialog"

        @JvmStatic
        fun newInstance(playlistId: Long): RemovePlaylistDialog {
            return RemovePlaylistDialog().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_PLAYLIST_ID, playlistId)
                }
                // The style is set here, before the dialog is shown, because DialogFragment reads
                // it when it builds the dialog.
                setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
            }
        }
    }

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var presenter: RemovePlaylistPresenter

    private val cancel: TextView by bindView(R.id.remove_playlist_cancel)
    private val delete: TextView by bindView(R.id.remove_playlist_delete)
    private val mainView: View by bindView(R.id.remove_playlist_dialog_container)

    private val subscription = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_remove_playlist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnimationHelper.dialogRevealAnimation(savedInstanceState, mainView)

        // Each delete click is logged and then pushed into the presenter's subject, which starts
        // the request. The presenter emits false to disable the buttons, then true together with
        // the response.
        subscription.addAll(
                presenter.enableButtonsObservable()
                        .subscribe({ enable ->
                            cancel.isEnabled = enable
                            delete.isEnabled = enable
                        }),
                presenter.getResponseObservable().subscribe { response ->
                    if (response.isError) {
                        context.showLongToast(ErrorHandler.getErrorMessage(response.error(), resources))
                    } else {
                        context.showLongToast(R.string.playlist_removed_success)
                        notifyPlaylistRemoved()
                    }
                    // The dialog closes after any response, failed or successful. The state-loss
                    // variant avoids an exception if state was already saved.
                    dismissAllowingStateLoss()
                },
                RxView.clicks(cancel)
                        .subscribe({
                            analytics.sendOnPlaylistRemoveCancel()
                            dismissAllowingStateLoss()
                        }),
                RxView.clicks(delete)
                        .doOnNext { analytics.sendOnPlaylistDeleted() }
                        .subscribe(presenter.getDeletePlaylistSubject())
        )
    }

    private fun notifyPlaylistRemoved() {
        // If the activity implements the listener, only the activity is told. The parent fragment
        // is checked only otherwise, and with neither, nothing is notified.
        when {
            activity is OnRemoveDialogDismissListener ->
                (activity as OnRemoveDialogDismissListener).onPlaylistRemoved()
            parentFragment is OnRemoveDialogDismissListener ->
                (parentFragment as OnRemoveDialogDismissListener).onPlaylistRemoved()
        }
    }

    interface OnRemoveDialogDismissListener {

        fun onPlaylistRemoved()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription.unsubscribe()
    }

    @dagger.Module
    class Module {

        /**
         * Reads the id that newInstance put in the arguments. This becomes the presenter's
         * playlistId.
         */
        @Provides
        @Named(PLAYLIST_ID)
        fun providePlaylistWithSongs(fragment: RemovePlaylistDialog): Long =
                fragment.bundle().getLong(EXTRA_PLAYLIST_ID)

        companion object {

            const val PLAYLIST_ID = "playlistIdSubject"
        }
    }
}
