package app.leaderboard3

import com.qualarel.zumba.dagger.AppComponent

// Companion of LeaderboardListFragment that no caller reads, moved verbatim.
private object LeaderboardListFragmentUncalled {
    object Companion {
        val component = AppComponent(12)
    }
}
