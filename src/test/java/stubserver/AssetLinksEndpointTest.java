/*
 * Each test builds a fresh stub server and fetches its asset-links statement list as Section
 * objects. It then checks the first statement's target package and that the target carries exactly
 * one certificate fingerprint. The server is closed after each test.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import com.meldetor.auth.ipcservice.model.App;
import com.meldetor.auth.ipcservice.model.Section;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** The asset-links statement list that AssetLinksApi reads. */
public class AssetLinksEndpointTest {
    private final StubServer server;

    public AssetLinksEndpointTest() throws Exception {
        // JUnit 4 makes a new instance for each test method, so every test gets its own server.
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void listsTheAppsPackageAndCertificate() throws Exception {
        List<Section> sections = new StubClients(server).get(".well-known/assetlinks.json", StubClients.listOf(Section.class));
        App target = sections.get(0).getTarget();
        assertEquals("com.meldetor.zinplay", target.getPackage_name());
        assertEquals(1, target.getSha256_cert_fingerprints().size());
    }
}
