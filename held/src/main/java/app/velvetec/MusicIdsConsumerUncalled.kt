/*
 * Serves the category presenter's music migration in two roles: as a unary call it yields the
 * migration repository's successful results, and as a value callback it marks the stored user as
 * migrated in app preferences.
 */
package app.velvetec

import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import app.music.category.CategoryPresenter
import app.preferences.AppPreferencesImpl
import app.preferences.UserPreferencesImpl
import app.repositories.MusicMigrationRepository
import com.qualarel.zumba.extensions.onlySuccess

class MusicIdsConsumer(
    val categoryPresenter: CategoryPresenter
) : UnaryCall, ValueCallback2 {

    // Ignores its input and emits only the successful migration results.
    override fun apply(value: Any?): Any? {
        return (categoryPresenter.migrationRepository as MusicMigrationRepository).migrationResults.onlySuccess()
    }

    override fun call(value: Any?) {
        // The user id must already be stored, since the !! throws a NullPointerException when it
        // is null.
        val userId = (categoryPresenter.userPreferences as UserPreferencesImpl).userId()
        (categoryPresenter.appPreferences as AppPreferencesImpl).addMigratedUser(userId!!)
    }
}
