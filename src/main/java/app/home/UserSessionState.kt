package app.home

import app.preferences.DefaultUserPreferences
import app.preferences.UserPreferences

class UserSessionState(
    val userPreferences: UserPreferences,
    val networkScheduler: Ak.p_2,
    val networkScheduler2: Ai.v_2
) {
    val userState: Ak.l<*>

    val refreshTrigger: Oi.e_2<*>

    init {
        val preferences = userPreferences as DefaultUserPreferences
        // The token flow is first mapped to a nullable string by kind 1.
        val replayed = Pb.g_2.I(preferences.accessTokenFlow, Ai.a_2.BUFFER)
            .k(PipelineFunction(kind = 1))
            .w(networkScheduler)
            .n(networkScheduler)
            .o(1)
        userState = Ak.l.z(Gk.m_2(replayed))

        // A second view of the same token flow, driven by the other scheduler.
        val published = preferences.accessTokenFlow
            .F(networkScheduler2)
            .v(networkScheduler2)
            .w()
        refreshTrigger = Oi.e_2(published)
    }
}
