/*
 * Fragment showing the playlist feedback choice. After the layout is inflated, onViewCreated wires
 * the cancel and send clicks and the like/dislike toggle group into the presenter. It then
 * subscribes to the presenter's outputs to enable the send button, show progress and dismiss once
 * a feedback event arrives. The presenter must be assigned before the view is created.
 */
package app.playlist.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.widget.WidgetValueObservable
import app.common.createViewBinding
import app.main2.BaseFragment
import arrow.core.Option
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogPlaylistFeedbackBinding
import com.jakewharton.rxbinding4.view.clicks

public class PlaylistFeedbackDialog: BaseFragment() {

    public companion object {}

    /**
     * Set by the caller; reading it in onViewCreated before assignment throws.
     */
    lateinit var presenter: PlaylistFeedbackPresenter

    private val binding: DialogPlaylistFeedbackBinding by createViewBinding(PlaylistFeedbackBinder.BINDER)

     public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View{
        // The view is not attached to the container here, because the fragment system adds the
        // returned view.
        val view = inflater.inflate(R.layout.dialog_playlist_feedback, container, false)
        return view
    }


     public override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            val cancelCallback = FeedbackDialogCallback(this@PlaylistFeedbackDialog, 0)
            feedbackCancel.clicks().observeFlow { cancelCallback(it) }
            val sendCallback = FeedbackDialogCallback(this@PlaylistFeedbackDialog, 2)
            feedbackSend.clicks().observeFlow { sendCallback(it) }
            val feedbackTypeCallback = FeedbackDialogCallback(this@PlaylistFeedbackDialog, 3)
            // Each checked id becomes Some(LIKE), Some(DISLIKE) or None for any other id, and None
            // leaves sending disabled.
            @Suppress("UNCHECKED_CAST")
            val feedbackTypes = WidgetValueObservable(toggleGroup).map { feedbackTypeCallback(it) as Option<ActionHandler> }
            feedbackTypes.observeFlow(presenter::changedFeedbackType)
            presenter.state.observeFlow(this@PlaylistFeedbackDialog::enableButtons)
            presenter.progress.observeFlow(this@PlaylistFeedbackDialog::showProgress)
            val closeCallback = FeedbackDialogCallback(this@PlaylistFeedbackDialog, 1)
            // feedbackEvent emits only after a send has been tracked, so the dialog closes after
            // reporting.
            presenter.feedbackEvent.observeFlow { closeCallback(it) }
        }
    }

    private fun enableButtons(enabled: Boolean) {
        binding.feedbackSend.isEnabled = enabled
    }

    private fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
    }

    internal fun toFeedbackType(checkedId: Int): ActionHandler? = when(checkedId){
        R.id.feedback_like -> ActionHandler.LIKE
        R.id.feedback_dislike -> ActionHandler.DISLIKE
        else -> null
    }

}
