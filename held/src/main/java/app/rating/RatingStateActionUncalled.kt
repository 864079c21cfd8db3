/*
 * Turns one emitted value into a RatingViewController update by variant: 0 toggles the inactive
 * and active layouts by RatingState, 1 passes a Throwable to the error handler, and every other
 * variant passes a Boolean to showMessage.
 */
package app.rating

import android.widget.LinearLayout
import app.views.setDisplayed
import app.views.setShown
import util.lazy.r_2

// Applies a rating state, error or message flag to the controller, chosen by the variant.
class RatingStateAction(val variant: Int, val controller: RatingViewController) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                // A null state equals neither constant, so both layouts get false.
                val state = o as RatingState?
                setShown((controller.inactiveLayout as r_2<*>).value as LinearLayout, 2, state == RatingState.Inactive)
                setDisplayed((controller.activeLayout as r_2<*>).value as LinearLayout, 4, state == RatingState.Active)
            }
            1 -> {
                val error = o as Throwable?
                val errorHandler = controller.errorHandler as (Throwable) -> Unit
                // A null error throws NullPointerException here, before the handler runs.
                errorHandler(error!!)
            }
            2 -> {
                val show = o as Boolean?
                controller.showMessage(controller.messageRes, show!!)
            }
            else -> {
                val show = o as Boolean?
                controller.showMessage(2131886834, show!!)
            }
        }
    }
}
