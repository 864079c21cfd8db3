/*
 * Turns a Unit callback into an activity action: kind 0 emits Unit on the owner presenter's
 * eventsSubject, and any other kind ends the activity with an OK result.
 */
package app.choreo2

import android.app.Activity
import io.reactivex.rxjava3.subjects.PublishSubject
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity

class IntroActionHandler(
    val owner: ChoreoChallengeIntroActivity,
    val kind: Int,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        when (kind) {
            0 -> owner.presenter.eventsSubject.onNext(Unit)
            else -> {
                // The result is set before finish() so that the caller receives RESULT_OK when the
                // activity closes.
                owner.setResult(Activity.RESULT_OK)
                owner.finish()
            }
        }
    }
}
