package kotlinx.android.synthetic.main.dialog_feedback.view

import android.view.View
import android.widget.EditText
import com.qualarel.zumba.R

/*
 * The views of layout dialog_feedback, looked up by id in the inflated layout on each access.
 */

val View.feedback_text_et: EditText
    get() = requireViewById<EditText>(R.id.feedback_text_et)

val View.feedback_send: View
    get() = requireViewById<View>(R.id.feedback_send)

val View.feedback_cancel: View
    get() = requireViewById<View>(R.id.feedback_cancel)

val View.base_progress: View
    get() = requireViewById<View>(R.id.base_progress)
