package app.obtatra.caller

import app.obtatra.AppInfo

/**
 * An app allowed to ask for the sign-in token, identified by its package and the SHA-256 digest of
 * its signing certificate (lowercase hex, no colons). Two values are equal when both parts match,
 * which is how a calling app is checked against the published asset links.
 */
data class CallerInfo(
    val app: AppInfo,
    val certificateDigest: String,
)
