/*
 * Builds a PlaylistCache when this ProviderFactory's kind is 0, taking its five constructor
 * arguments in order from the factory's five dependency providers; every other kind yields Unit.
 */
package app.provider

import android.content.Context
import cache.CacheProvider
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler

// Kind 0 of ProviderFactory (a PlaylistCache): AppMembersInjector builds it as contentSyncProvider, which nothing
// reads. Moved verbatim.
private fun ProviderFactory.uncalledKind0(): Any = when (kind) {
            0 -> {
                // Each get() result is cast to the matching parameter type, so a provider bound to
                // the wrong type fails here with ClassCastException before the cache exists.
                val context = firstDependency.get() as Context
                val computationScheduler = secondDependency.get() as Scheduler
                val playlistsDao = thirdDependency.get() as PlaylistsDao
                val cacheProvider = fourthDependency.get() as CacheProvider
                val userPreferences = fifthDependency.get() as UserPreferences
                PlaylistCache(
                    context,
                    computationScheduler,
                    playlistsDao,
                    cacheProvider,
                    userPreferences
                )
            }
    else -> Unit
}
