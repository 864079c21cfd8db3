package qualarel.com.zumbacommons.download.interfaces

import qualarel.com.zumbacommons.download.MusicDownloadManager

/**
 * Interface class for migrating downloaded music files
 */
interface MusicDownloadMigrator {
    /**
     * Takes the existing download manager instead of creating its own.
     */
    fun migrate(downloadManager: MusicDownloadManager)
}
