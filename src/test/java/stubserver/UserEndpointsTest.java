/*
 * Each test gets a new instance, whose constructor starts its own StubServer, logs a StubClients
 * in and builds a UserApi client; @After closes that server. The one test walks the profile,
 * benefits, notification token, feedback, config and password endpoints in turn. It checks each
 * effect through the server's accessors or a later API call. Every call is made synchronous with
 * toBlocking().single(), which fails unless exactly one value is emitted.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import qualarel.com.zumbacommons.api.model.Benefit;
import qualarel.com.zumbacommons.api.model.Feedback;
import qualarel.com.zumbacommons.api.model.FeedbackMessage;
import qualarel.com.zumbacommons.api.model.FirebaseNotificationsToken;
import qualarel.com.zumbacommons.api.model.FirebaseTokenRequest;
import qualarel.com.zumbacommons.api.model.UpdateUserRequest;
import qualarel.com.zumbacommons.api.service.UserApi;

/** Profile, benefits, notification token, feedback, config and password reset through UserApi. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserEndpointsTest {
    private final StubServer server;
    private final StubClients clients;
    private final UserApi api;

    public UserEndpointsTest() throws Exception {
        server = StubServer.start();
        // login() returns the client set once it is logged in, and that set is kept for both the
        // API client and its token.
        clients = new StubClients(server).login();
        api = clients.api(UserApi.class);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Fetches the user and maps each benefit to its slug, keeping the order the server returns.
     */
    private List<String> benefits() {
        return api.user().toBlocking().single().getBenefits().stream().map(Benefit::getSlug).collect(Collectors.toList());
    }

    @Test
    public void benefitsComeOnlyFromTheTestAndUserStateIsKept() throws Exception {
        // A fresh server grants no benefits.
        assertEquals(List.of(), benefits());
        // The account comes first, then the slugs, which must come back in this order.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access");
        assertEquals(List.of("media-platform", "dcd-mobile-app-access"), benefits());

        // Only completion of the user update is checked here.
        api.updateUser(new UpdateUserRequest(false, true)).toBlocking().single();
        api.updateNotificationToken(new FirebaseNotificationsToken("fcm-1")).toBlocking().single();
        assertEquals(List.of("fcm-1"), server.notificationTokens("instructor@example.com"));
        // Deleting needs an explicit bearer header built from the logged-in token; afterwards the
        // server lists no tokens.
        api.deleteNotificationToken("Bearer " + clients.token, "fcm-1").toBlocking().single();
        assertEquals(List.of(), server.notificationTokens("instructor@example.com"));

        assertFalse(api.userConfig().toBlocking().single().getReview().getHasGivenFeedback());
        // The id returned by sendFeedback names the ticket the follow-up message updates; only
        // after both calls must the config report feedback given.
        int ticket = api.sendFeedback(new Feedback("Great", "1.6.3", "Android", "35", "Pixel", true)).toBlocking().single().getId();
        api.updateFeedback(ticket, new FeedbackMessage("More songs please")).toBlocking().single();
        assertTrue(api.userConfig().toBlocking().single().getReview().getHasGivenFeedback());

        // Only a non-empty Firebase token is required.
        assertFalse(api.getFirebaseToken(new FirebaseTokenRequest("1001")).toBlocking().single().getToken().isEmpty());
        api.resetPassword("instructor@example.com").toBlocking().single();
        // The server counts reset requests per account, so one call gives 1.
        assertEquals(1, server.resetPasswordRequests("instructor@example.com"));
    }
}
