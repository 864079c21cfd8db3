/*
 * Shows the score upload error with two clickable views. The text emits on the presenter's upload
 * subject and the subtitle emits on its result subject, and each then dismisses the dialog.
 */
package app.score

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.createViewBinding
import com.qualarel.gameplay.databinding.ScoreUploadErrorDialogBinding
import com.qualarel.zumba.R

class ScoreUploadErrorDialog : DialogFragment() {

    lateinit var presenter: ScoreUploadPresenter

    private val binding by createViewBinding(ScoreUploadErrorDialogBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter comes from the shared ScoreUploadPresenter.instance, which must be set
        // before the dialog attaches, or this throws IllegalStateException.
        presenter = ScoreUploadPresenter.instance ?: error("You have to first call init() function")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ScoreUploadErrorDialogBinding.bind(inflater.inflate(R.layout.score_upload_error_dialog_layout, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.setOnClickListener(DialogButtonListener(this, 0))
        binding.subtitle.setOnClickListener(DialogButtonListener(this, 1))
    }
}
