/*
 * Checks what a launch does when the only stored Auth0 credentials have expired. expiredSession
 * signs in, copies the cached credentials with an expiry a minute in the past, saves that copy
 * through SecureCredentialsManager and clears the repository's cache. The next Host.launch must
 * then read the stored copy and try a refresh. With the signed-in refresh token kept, the refresh
 * yields new credentials and nothing outside the app opens. With an unknown refresh token the
 * renewal fails, and an activity from the Auth0 provider package opens outside the app.
 */
package au.com.zenroto.android.start;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.host.Host;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.result.Credentials;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import toothpick.Scope;
import toothpick.Toothpick;

/** Stored Auth0 credentials that have expired are renewed at launch; failing that, login. */
@RunWith(RobolectricTestRunner.class)
public class SessionRenewalTest {

    /** Signs in, then leaves only expired credentials stored, as a later start finds them. */
    private static Credentials expiredSession(String refreshToken) {
        Host.signedIn("alex.citizen@example.com");
        Scope scope = Toothpick.openScope("rootscope");
        AuthenticationRepository repository = scope.getInstance(AuthenticationRepository.class);
        Credentials c = repository.getCachedCredentials();
        // The expiry is now minus 60_000 ms, already past. A null refreshToken keeps the signed-in
        // token, and any other string replaces it.
        Credentials expired = new Credentials(c.getIdToken(), c.getAccessToken(), c.getType(),
                refreshToken == null ? c.getRefreshToken() : refreshToken, new Date(System.currentTimeMillis() - 60_000), c.getScope());
        scope.getInstance(SecureCredentialsManager.class).saveCredentials(expired);
        // Clearing the cache makes the launch reach the stored, expired copy instead of the valid
        // credentials still held in memory.
        repository.setCachedCredentials(null);
        return expired;
    }

    @Test
    public void expiredSessionIsRenewedAgainstTheBackend() {
        Credentials expired = expiredSession(null);
        Host.launch();
        Credentials renewed = Toothpick.openScope("rootscope").getInstance(AuthenticationRepository.class).getCachedCredentials();
        // A different access token and a future expiry show that a refresh ran, not that the
        // expired copy was reused.
        assertNotEquals(expired.getAccessToken(), renewed.getAccessToken());
        assertTrue(renewed.getExpiresAt().after(new Date()));
        assertNull(Host.outside());
    }

    @Test
    public void failedRenewalOpensLogin() {
        expiredSession("revoked-refresh-token");
        Host.launch();
        // The message argument prints what Host.outside() returned, so a failure shows which
        // intent, if any, left the app.
        assertTrue(String.valueOf(Host.outside()), Host.outside() != null
                && Host.outside().getComponent().getClassName().startsWith("com.auth0.android.provider."));
    }
}
