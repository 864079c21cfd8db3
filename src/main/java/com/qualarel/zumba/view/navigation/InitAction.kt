/*
 * Enumerates start-up actions for navigation, with DO_NOTHING meaning no action.
 */
package com.qualarel.zumba.view.navigation

enum class InitAction {
    UPDATE_APP,
    NOT_ZIN_SIGN_OUT,
    START_MIGRATION,
    SHOW_WHATS_NEW,
    APP_RATE,
    DO_NOTHING
}
