/*
 * Builds the TokenResolver used for backup sign-in: an AuthorizationRequester given the provider's
 * client id, its redirect address and the supplied ApiClientWrapper.
 */
package app.backupconfig;

import app.auth3.AuthorizationRequester;
import app.webview.TokenResolver;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public class BackupClientFactory {
    public TokenResolver createClient(AnalyticsProvider cfg, ApiClientWrapper client) {
        return new AuthorizationRequester(
                cfg.getClientId(),
                cfg.getRedirectUri(),
                client
        );
    }
}
