package app.music.list

import app.navigation.FragmentArguments
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.network2.AccessTokenManager
import app.store.AiRateLimitAction

class MiniPlayerVisibilityObserver(private val miniPlayerVisibilityManager: MiniPlayerVisibilityManager) :
  AiRateLimitAction {

    override suspend fun rateLimit(arg: Unit): Any {
        // Reads visibility when called, so each result reflects only the state at that moment.
        val property = FragmentArguments.toProperty(miniPlayerVisibilityManager.visibility.current())
        return AccessTokenManager.wrap(property)
    }
}
