/*
 * Acts as one untyped function whose behaviour is fixed by the integer it is built with; each
 * branch casts its input to the type it expects, so a value of another type throws
 * ClassCastException.
 */
package login2

import accessrules.resolveAccessLevel
import app.either.toEither
import qualarel.com.zumbacommons.api.model.Benefit
import qualarel.com.zumbacommons.api.model.LoginResponse
import errors.ErrorWrapper
import errors.HttpError
import loginerrors.AccessForbidden
import subscription.AccessLevel
import userdata.TokensData
import userdata.UserData

/**
 * Functions used by [LoginUseCase], picked by [type]:
 * 0 reloads the user, 1 maps a user to its access state,
 * 2 turns an HTTP 403 error into [AccessForbidden], any other value saves the login tokens.
 */
class ResponseMapper(
    private val repository: LoginUseCase,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            // The cast only checks the type; the user is read from the cached user store, not from
            // these tokens.
            value as TokensData
            val userProvider = repository.session.userProvider
            userProvider.cache.userStore
                .get(Unit)
                .flatMap { it.toSingle() }
                .map { userProvider.toUser(it) }
                .toEither()
        }
        1 -> {
            val user = value as UserData
            // Null benefits stay null when passed to resolveAccessLevel.
            val benefits = user.benefits?.map { Benefit(it) }
            when (resolveAccessLevel(benefits)) {
                // A missing name becomes an empty string.
                AccessLevel.BASE -> AccessGranted(user.name ?: "")
                AccessLevel.DELINQUENT -> AccessDelinquent
                AccessLevel.NO_ACCESS -> AccessDenied
            }
        }
        2 -> {
            val error = value as ErrorWrapper
            val code = if (error is HttpError) error.response.code else null
            // Non-HTTP errors and any other code, such as 401, are returned unchanged.
            if (code != null && code == 403) AccessForbidden else error
        }
        else -> {
            val loginResponse = value as TokensData
            // The tokens are copied field by field into a LoginResponse before saving.
            repository.tokensRepository.preferences.accountStore.saveLoginResponse(
                LoginResponse(loginResponse.accessToken, loginResponse.refreshToken, loginResponse.expiresAt)
            )
            Unit
        }
    }
}
