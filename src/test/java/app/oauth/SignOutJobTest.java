package app.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import io.reactivex.Maybe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import session.Result;

/** Job 3: signing out revokes the token on the server, so the app's requests with it stop working. */
@RunWith(RobolectricTestRunner.class)
public class SignOutJobTest {

    @Test
    public void aRevokedTokenNoLongerOpensTheAccount() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            assertNull(new CreateDirectoryGatewayFactoryImpl(api, path -> Maybe.empty()).create("/Before").execute().blockingFirst().getError());

            Result revoked = new OAuthTokenRevoker(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", api).produce().blockingFirst();
            assertNull(revoked.getError());
            assertEquals(true, revoked.getValue());

            assertNotNull(new CreateDirectoryGatewayFactoryImpl(api, path -> Maybe.empty()).create("/After").execute().blockingFirst().getError());
            Result wrongClient = new OAuthTokenRevoker(token, "YOUR_CLIENT_ID", "not-the-secret", api).produce().blockingFirst();
            assertNotNull("a refused revocation comes back as an error result", wrongClient.getError());
        }
    }
}
