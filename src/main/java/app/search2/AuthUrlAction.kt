/*
 * Turns a redirect string into a login URL fetched from the API. doWork casts its argument to
 * String and returns the URL from the response data.
 */
package app.search2

import valdedex.ValdeDexApi

internal class AuthUrlAction(
    private val appComposeApiService: ValdeDexApi
) : WorkAction() {

    override suspend fun doWork(action: Any?): Any {
        return fetchAuthenticatedUrl(action as String)
    }

    suspend fun fetchAuthenticatedUrl(redirect: String): String {
        val result = appComposeApiService.getWebLogin(redirect)
        return result.data.url
    }
}
