package app.leaderboard3

import com.qualarel.zumba.dagger.AppComponent

// Companion of LeaderboardListFragment that no caller reads, moved verbatim.
private object LeaderboardListFragmentUncalled {
    companion object {
        val component = AppComponent(12)
    }
}
