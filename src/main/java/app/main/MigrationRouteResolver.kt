/*
 * Picks the single startup action to run once a user is known, as a ranked chain of checks that
 * stops at the first match. A user who fails the sign-in check ends the chain at once. A pending
 * music migration for this device comes next. Only when neither applies does it emit on the login
 * subject and record the user as migrated, and then it chooses among intro, what's-new, rewind,
 * app-rate and update-check.
 */
package app.main

import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import app.user.isZinSignIn
import qualarel.com.zumbacommons.api.model.UserResponse

class MigrationRouteResolver(
    val viewModel: AppStartupStreams,
    val featureFlags: FeatureFlagRouter
) : (List<String>, UserResponse, Boolean, Boolean, Boolean) -> ActionHandler {

    override operator fun invoke(
        musicToMigrate: List<String>,
        user: UserResponse,
        whatsNewShown: Boolean,
        shouldShowAppRate: Boolean,
        shouldShowRewindDialog: Boolean
    ): ActionHandler {
        if (!isZinSignIn(user)) {
            return ActionHandler.NOT_ZIN_SIGN_OUT
        }
        val appPreferences = viewModel.appPreferences
        val deviceId = appPreferences.deviceId
        // Matching is case-sensitive and by substring: with deviceId "d1", an entry "x-d1" starts
        // the migration. checkNotNull throws on a null deviceId only when the list is non-empty.
        for (el in musicToMigrate) {
            if (el.contains(checkNotNull(deviceId), false)) {
                return ActionHandler.START_MIGRATION
            }
        }
        viewModel.loginSubject.onNext(Unit)
        appPreferences.addMigratedUser(user.id)
        if (featureFlags.isFeatureEnabled(FeatureFlag.AI_MUSIC)
            && !appPreferences.wasAiPlaylistsIntroShown
        ) {
            return ActionHandler.SHOW_AI_PLAYLISTS_INTRO
        }
        // Priority when several apply: what's-new, then rewind, then app rate, and the update
        // check runs only when nothing else is due.
        return if (featureFlags.isFeatureEnabled(FeatureFlag.AI_SONG_SUMMARY)
            && !whatsNewShown
        ) {
            ActionHandler.SHOW_WHATS_NEW
        } else if (shouldShowRewindDialog) {
            ActionHandler.SHOW_REWIND
        } else if (shouldShowAppRate) {
            ActionHandler.APP_RATE
        } else {
            ActionHandler.CHECK_FOR_UPDATE
        }
    }
}
