package app.user

import qualarel.com.zumbacommons.api.model.UserResponse

/**
 * Whether the signed-in user has full access: both the media platform benefit and the app access
 * benefit. A missing benefit list counts as neither.
 */
fun isZinSignIn(user: UserResponse): Boolean {
    val benefits = user.benefits
    val hasMedia = benefits?.any { it.slug == "media-platform" } == true
    val hasApp = benefits?.any { it.slug == "dcd-mobile-app-access" } == true
    return hasMedia && hasApp
}
