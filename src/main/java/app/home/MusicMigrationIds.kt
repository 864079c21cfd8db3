/*
 * Builds the migration-ids stream when constructed. The API response is mapped to a list of
 * strings, wrapped as response-or-error, observed on the UI scheduler, cached for five seconds and
 * composed with the auth DAO through AuthTransformers.
 */
package app.home

import app.api.ContentApiService
import qualarel.com.zumbacommons.extensions.cacheWithTimeoutSeconds
import qualarel.com.zumbacommons.extensions.toResponseOrError
import auth.AuthTransformers
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.dao.AuthDao

class MusicMigrationIds (
    authDao: AuthDao,
    uiScheduler: Scheduler,
    val apiService: ContentApiService
) {

    val migrationIds: Observable<*>

    init {
        val idsResponse: Observable<MusicMigrationIdsResponse> = this.apiService.getMigrationIds()
        val idsMapper = ResponseMapper(14)
        @Suppress("UNCHECKED_CAST")
        val mapped = idsResponse.map { idsMapper(it) as List<String> }
        val observed = mapped.toResponseOrError()
            .observeOn(uiScheduler)
        migrationIds = AuthTransformers.composeAuthenticated(observed.cacheWithTimeoutSeconds(uiScheduler, 5L), authDao)
    }
}
