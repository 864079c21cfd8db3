/*
 * Dialog that asks to confirm removing a playlist and wires its buttons and presenter streams
 * through subscriptions that end when the fragment is destroyed. A delete click logs analytics and
 * is pushed into the presenter's subject; the presenter's first and last streams then go to the
 * result handlers, which toast, notify a listener and dismiss. The playlist id and type come from
 * the arguments that newInstance sets.
 */
package app.playlist.remove

import app.analytics2.AnalyticsTracker
import app.home.ActionMapper
import com.qualarel.zumba.view.base.BaseDialogFragment
import app.playlist2.PlaylistType
import app.playlists.PlaylistObservables
import subscriptions.subscribeUntilDestroy
import com.qualarel.zumba.R
import com.jakewharton.rxbinding4.view.clicks
import androidx.core.os.BundleCompat
import app.common.createViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class RemovePlaylistDialog : BaseDialogFragment() {

    /**
     * Both fields must be assigned before onViewCreated runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PlaylistObservables
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_remove_playlist, container, false)
    }

    private val binding by createViewBinding(RemovePlaylistBindingFactory.bindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)

        val removePlaylistDialogContainer = binding.removePlaylistDialogContainer
        // On a fresh show the card is revealed on a later message-queue pass via post; after a
        // restore it is shown at once.
        if (savedInstanceState == null) {
            removePlaylistDialogContainer.post(Runnable {
                removePlaylistDialogContainer.visibility = View.VISIBLE
            })
        } else {
            removePlaylistDialogContainer.visibility = View.VISIBLE
        }

        // Throws if the type argument is absent, so instances need the arguments that newInstance
        // puts in place.
        val playlistType = BundleCompat.getSerializable(requireArguments(), "extra_playlist_type", PlaylistType::class.java)!!

        subscribeUntilDestroy(presenter.mergedEvents,
                ActionMapper(target = binding, caseIndex = 16))

        // firstEvents goes to the success handler (kind 0) and lastEvents to the error handler
        // (kind 1), which casts its value to Throwable.
        subscribeUntilDestroy(presenter.firstEvents,
                RemovePlaylistResultHandler(this, 0))

        subscribeUntilDestroy(presenter.lastEvents,
                RemovePlaylistResultHandler(this, 1))

        subscribeUntilDestroy(binding.removePlaylistCancel.clicks(),
                RemovePlaylistAnalyticsHandler(playlistType, this, 0))
        // doOnNext logs the deletion before each click reaches presenter.subject.
        subscribeUntilDestroy(binding.removePlaylistDelete.clicks()
                .doOnNext(RemovePlaylistAnalyticsHandler(playlistType, this, 1)),
                presenter.subject::onNext)
    }

    interface OnRemoveDialogDismissListener {
        fun onRemoveDialogDismissed()
    }

    companion object {

        /** The video playlist screen's name for [newInstance]. */
        fun newPlaylistFragment(playlistId: Long, playlistType: PlaylistType): RemovePlaylistDialog =
            newInstance(playlistId, playlistType)

        fun newInstance(playlistId: Long, playlistType: PlaylistType): RemovePlaylistDialog {
            return RemovePlaylistDialog().apply {
                arguments = bundleOf("playlist_id" to playlistId,
                        "extra_playlist_type" to playlistType)
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TrainingTimeUpdateDialogTheme)
            }
        }
    }
}
