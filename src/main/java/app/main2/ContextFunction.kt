/*
 * Serves as a one-argument callback chosen by id. Id 0 reports whether the owner is at least
 * RESUMED. Any other id ignores the argument and starts OtherDevicePlayingActivity from the owner.
 */
package app.main2

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity

class ContextFunction(owner: BaseActivity, val id: Int) : Function1<Any?, Any?> {
    private val owner = owner

    override fun invoke(p1: Any?): Any? {
        return when(id) {
            0 -> owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            else -> {
                owner.startActivity(Intent(this.owner, OtherDevicePlayingActivity::class.java))
            }
        }
    }
}
