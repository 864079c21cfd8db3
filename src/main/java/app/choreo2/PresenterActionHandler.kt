package app.choreo2

import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferences2 as UserPreferencesImpl

class PresenterActionHandler(
    val owner: UserPreferences,
    val kind: Int
) : Function1<Unit, Any> {
    /**
     * Kind 0 turns the intro flag off and yields Unit; any other kind yields the first value of
     * userIdFlow.
     */
    override fun invoke(p1: Unit): Any = when (kind) {
        0 -> {
            (owner as UserPreferencesImpl).shouldShowChoreoChallengeIntro = false
            Unit
        }
        else -> (owner as UserPreferencesImpl).userIdFlow.take(1)
    }
}
