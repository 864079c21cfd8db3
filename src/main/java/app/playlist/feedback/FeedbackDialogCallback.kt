package app.playlist.feedback

import arrow.core.None
import arrow.core.Some

// mode picks the dialog action: 0/1 dismiss, 2 send, anything else maps a checked button id to a feedback type
public class FeedbackDialogCallback(private val dialog:PlaylistFeedbackDialog, private val mode: Int): (Any) -> Any {
    override fun invoke(it: Any): Any =
        when (mode) {
            // Click streams emit Unit, so this cast throws if any other value arrives.
            0 -> { it as Unit
                dialog.dismissAllowingStateLoss()
            }
            1 -> { it as Unit
                dialog.dismissAllowingStateLoss()
            }
            2 -> { it as Unit
                dialog.presenter.sendSubject.onNext(Unit)
            }
            else -> { it as Int
                // Here the value must be an Int checked-button id. Unknown ids give None, so the
                // presenter sees no choice.
                val feedbackType = dialog.toFeedbackType(it)
                if (feedbackType != null) Some(feedbackType) else None
            }
        }
}
