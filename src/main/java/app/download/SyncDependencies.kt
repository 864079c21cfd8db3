/*
 * Holds one of three groups of three dependencies in untyped fields, with kind telling which
 * constructor filled them. A reader must check kind before casting first, second and third back to
 * that group's types.
 */
package app.download

import api.error.Logger2
import app.notification.DownloadNotifierContract
import app.home.ApiServiceHolder
import dao.TokenDao
import app.fenmelio.FenmeLioRepository
import stores.ApiStores
import stores.LocalStores
import com.qualarel.zumba.preferences.UserPreferences

class SyncDependencies {
    /**
     * Set to 0, 1 or 2 by the constructor used.
     */
    val kind: Int
    val first: Any
    val second: Any
    val third: Any

    constructor(
        filesManager: DownloadStorage,
        downloadNotificationManager: DownloadNotifierContract,
        logger: Logger2
    ) {
        // Kind 0: first is the storage, second the notifier, third the logger.
        kind = 0
        first = filesManager
        second = downloadNotificationManager
        third = logger
    }

    constructor(
        tokenDao: TokenDao,
        apiStores: ApiStores,
        localStores: LocalStores
    ) {
        kind = 1
        first = tokenDao
        second = apiStores
        third = localStores
    }
    constructor(
        fenmeLioDbDao: FenmeLioRepository,
        fenmeLioApiDao: ApiServiceHolder,
        userPreferences: UserPreferences
    ) {
        kind = 2
        first = fenmeLioDbDao
        second = fenmeLioApiDao
        third = userPreferences
    }
}
