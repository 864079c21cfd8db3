package app.auth

import java.io.Serializable

/**
 * A sign-in token shared by a sibling app over IPC, with the account it belongs to. It travels in
 * fragment arguments, so it is Serializable.
 */
data class AuthToken(
    val expireTimestamp: Long,
    val token: String?,
    val packageName: String?,
    val username: String?,
    val firstName: String?,
    val thumbnail: String?
) : Serializable
