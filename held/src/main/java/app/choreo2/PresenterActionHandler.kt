package app.choreo2

import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferencesImpl

class PresenterActionHandler(
    val owner: UserPreferences,
    val kind: Int
) : Function1<Unit, Any> {
    /**
     * Kind 0 turns the intro flag off and yields Unit; any other kind yields Pi.v_2 over
     * userIdFlow.
     */
    override fun invoke(p1: Unit): Any = when (kind) {
        0 -> {
            (owner as UserPreferencesImpl).shouldShowChoreoChallengeIntro = false
            Unit
        }
        else -> Pi.v_2((owner as UserPreferencesImpl).userIdFlow, 4)
    }
}
