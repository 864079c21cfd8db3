/*
 * Handles app-rate dialog events by type code. Code 0 takes a submit response: it opens the store
 * listing if the app is liked, shows a toast otherwise, then dismisses the dialog. Code 1 pushes
 * true into the presenter's refresh subject, and any other code pushes false.
 */
package app.apprate

import app.feed.AppUtils
import android.widget.Toast
import com.qualarel.zumba.R

class AppRateAction(
    private val dialog: AppRateDialog,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                val response = any as AppRateResponse
                if (response.isAppLiked) {
                    val context = dialog.requireContext()
                    dialog.startActivity(AppUtils.playStoreIntent(context))
                } else {
                    Toast.makeText(dialog.context, R.string.app_rate_store_unavailable, Toast.LENGTH_SHORT).show()
                }
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val unit = any as Unit
                (dialog.presenter.refreshSubject as io.reactivex.rxjava3.core.Observer<Boolean>).onNext(true)
            }
            else -> {
                val unit = any as Unit
                (dialog.presenter.refreshSubject as io.reactivex.rxjava3.core.Observer<Boolean>).onNext(false)
            }
        }
    }
}
