/*
 * Reasons a session can end, from a user click to failed refresh.
 */
package com.meldetor.shared.api.model

enum class LogoutReason {
    USER_LOGOUT_CLICK,
    FAILED_TO_REFRESH_TOKEN,
    FAILED_TO_LOGIN_TO_FIREBASE,
    SUBSCRIPTION_EXPIRED,
    COULD_NOT_FETCH_USER,
    MIGRATION_ERROR,
    IGNORE
}
