package injection

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The process-wide services of the choreo challenge player: one media cache that the challenge
 * videos are downloaded into and played from. [from] builds them on first use.
 */
class ServiceLocator {

    private var services: Services? = null

    @Synchronized
    fun from(context: Context): Services =
        services ?: Services(context.applicationContext).also { services = it }

    /** The services of one application context; each is built on first read. */
    class Services(val context: Context) {
        val databaseProvider: Lazy<StandaloneDatabaseProvider> = lazy { StandaloneDatabaseProvider(context) }

        /** The challenge videos' cache (a SimpleCache allows one instance per folder). */
        val cache: Lazy<Cache> = lazy {
            SimpleCache(File(context.cacheDir, "challenge_videos"), NoOpCacheEvictor(), databaseProvider.value)
        }
    }

    companion object {
        @JvmStatic
        val instance = ServiceLocator()
    }
}
