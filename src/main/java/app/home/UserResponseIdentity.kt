/*
 * Returns its UserResponse argument unchanged; the shared IDENTITY instance serves as the user
 * store's mapper.
 */
package app.home

import qualarel.com.zumbacommons.api.model.UserResponse

class UserResponseIdentity : (UserResponse) -> UserResponse {
    override operator fun invoke(dto: UserResponse): UserResponse = dto
    companion object {
        val IDENTITY = UserResponseIdentity()
    }
}
