package app.score

import android.view.View

// 0: emits on the presenter's upload subject, else on its result subject; both dismiss the dialog
class DialogButtonListener(private val dialog: ScoreUploadErrorDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Presenter is the lateinit field set in onAttach, so a click before attach would
            // throw.
            0 -> {
                dialog.presenter.uploadSubject.onNext(Unit)
                dialog.dismiss()
            }
            else -> {
                dialog.presenter.resultSubject.onNext(Unit)
                dialog.dismiss()
            }
        }
    }
}
