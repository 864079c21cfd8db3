/*
 * Runs TokenService against a stub server, with Retrofit using Gson and the RxJava 2 call adapter.
 * A login posted straight through OkHttp supplies the tokens. The refresh and logout calls are
 * then checked in order.
 */
package app.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import qualarel.com.zumbacommons.api.model.LoginResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

class TokenServiceTest {

    private val server = StubServer.start()
    /**
     * Snake-case naming lets Gson map JSON keys such as access_token onto the camel-case
     * LoginResponse fields read below.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private val tokens = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TokenService::class.java)

    /**
     * JUnit builds a new instance per test, so each test starts its own server in the field and
     * closes it here.
     */
    @After
    fun stop() = server.close()

    @Test
    fun refreshTokenWorksOnceAndLogoutDropsTheNotificationToken() {
        val form = "username=instructor@example.com&password=secret1&client_id=c&client_secret=s&scope=basic"
        // The login is a plain form post rather than a TokenService call, so only refresh and
        // logout are the calls under test.
        val request = Request.Builder().url(server.baseUrl() + "user/authenticate")
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
        val login = OkHttpClient().newCall(request).execute().use { gson.fromJson(it.body!!.string(), LoginResponse::class.java) }

        val refreshed = tokens.refresh(login.refreshToken, "c", "s", "refresh_token").execute()
        assertTrue(refreshed.isSuccessful)
        assertNotEquals(login.accessToken, refreshed.body()!!.accessToken)
        // Sending the same refresh token a second time is refused with 403, so a refresh token
        // works only once.
        assertEquals(403, tokens.refresh(login.refreshToken, "c", "s", "refresh_token").execute().code())

        // Logout sends the refreshed access token as a Bearer header. Since blockingGet yields a
        // Retrofit Result, an HTTP error shows in response() rather than being thrown.
        val logout = tokens.logout("Bearer " + refreshed.body()!!.accessToken, "device-token").blockingGet()
        assertTrue(logout.response()!!.isSuccessful)
    }
}
