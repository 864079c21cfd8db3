/*
 * Holds only a nested error type that carries a message.
 */
package qualarel.com.zumbacommons.api.token

class TokenRefresher {

    class TokenRefreshError(message: String) : Throwable(message)

}
