/*
 * Runs one sign-in flow against a stub server made for this test. The flow covers a password
 * login, a refresh token that works once, a magic-link code that works once, and the health check
 * before and after maintenance mode. Calls go either through the app's own Retrofit interfaces or
 * through StubClients' raw status and post helpers, which use the bearer token held in
 * clients.token once it is set.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.qualarel.zumba.api.InterceptorsApiService;
import com.qualarel.zumba.api.model.LoginResponse;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import qualarel.com.zumbacommons.api.model.MagicLinkAuthRequest;
import qualarel.com.zumbacommons.api.service.UserApi;

/** Password and magic-link logins, token refresh and the health check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthEndpointsTest {
    private final StubServer server;
    private final StubClients clients;

    public AuthEndpointsTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void logsInRefreshesOnceAndAnswersPing() throws Exception {
        qualarel.com.zumbacommons.api.model.LoginResponse login = clients.api(UserApi.class)
                .login("instructor@example.com", "secret1", "c", "s", "basic").toBlocking().single();
        // At this point clients.token has not been set, so the user endpoint answers 401.
        assertEquals(401, clients.status("GET", "user", null));

        InterceptorsApiService interceptors = clients.api(InterceptorsApiService.class);
        LoginResponse refreshed = interceptors.refreshToken(login.getRefreshToken(), "c", "s", "refresh_token").execute().body();
        assertNotEquals(login.getAccessToken(), refreshed.getAccessToken());
        // Sending the same refresh token a second time is refused with 403, so each refresh token
        // works once.
        assertEquals(403, interceptors.refreshToken(login.getRefreshToken(), "c", "s", "refresh_token").execute().code());
        clients.token = refreshed.getAccessToken();
        // With the refreshed access token set on clients, the same user request now answers 200.
        assertEquals(200, clients.status("GET", "user", null));

        MagicLinkAuthRequest magicLink = new MagicLinkAuthRequest(server.issueMagicLink("guest@example.com"), "zp", "c", "s", "basic");
        assertEquals(3600, clients.<LoginResponse>post("user/authenticate", magicLink, LoginResponse.class).getExpiresIn());
        // Replaying the same magic-link request gets 401, since an issued code signs in once.
        // Posting a username and password to this endpoint is refused with 401 too.
        assertEquals(401, clients.status("POST", "user/authenticate", magicLink));
        assertEquals(401, clients.status("POST", "user/authenticate", Map.of("username", "guest@example.com", "password", "x")));

        assertTrue(interceptors.checkAPIHealth().toBlocking().single().string().contains("ok"));
        server.setMaintenance(true);
        assertEquals(503, clients.status("POST", "ping", null));
    }
}
