/*
 * Builds the app's auth, token and configuration services by hand: each method constructs one
 * concrete implementation from the inputs it is given. createPreferences mixes values from the
 * AnalyticsProvider with strings read from Android resources. The module holds no fields, so
 * nothing is cached between calls.
 */
package app.di4;

import android.content.Context;

import androidx.annotation.StringRes;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.auth3.RefreshTokenRequester;
import app.auth3.TokenRouter;
import app.backupconfig.AnalyticsProvider;
import app.backupconfig.AndroidUserAgentSource;
import app.backupconfig.AppConfig;
import app.backupconfig.BackupClientFactory;
import app.backupconfig.BaseUrlProvider;
import app.components.AppComponentImpl;
import app.contract.AppComponent;
import app.sync4.SyncPreferences;
import app.sync4.TokenHolder;
import app.tokenrouting.DefaultTokenRouter;
import app.webview.TokenLookup;
import app.webview.TokenResolver;
import com.belnonex.evmelix.R;
import crypto.cipher.CipherWrapper;

public class AppServicesModule {
    AppComponent createFactory() {
        return new AppComponentImpl();
    }

    BaseUrlProvider createClient(Context context) {
        return new AndroidUserAgentSource(context);
    }

    /**
     * Both token holders share the TokenHolder type, so the access holder must be passed before
     * the refresh holder; swapping them still compiles.
     */
    TokenRouter createRouter(Context context,
                             TokenResolver tokenResolver,
                             TokenLookup tokenLookup,
                             TokenHolder accessTokenHolder,
                             TokenHolder refreshTokenHolder) {
        return new DefaultTokenRouter(context, tokenResolver, tokenLookup, accessTokenHolder, refreshTokenHolder);
    }

    OAuthTokenStorage createLoader(Context context, CipherWrapper cipherWrapper) {
        return new OAuthTokenStorage(context, cipherWrapper);
    }

    /**
     * Returns a RefreshTokenRequester typed only as TokenLookup, so callers see just that
     * interface.
     */
    TokenLookup createGateway(AnalyticsProvider configProvider, ApiClientWrapper client) {
        return new RefreshTokenRequester(configProvider, client);
    }

    /**
     * Argument order is application id, then the default, folder and dists-file store strings from
     * resources, then version name; the three resource values are all String, so a reorder would
     * compile silently.
     */
    SyncPreferences createPreferences(Context context, AnalyticsProvider configProvider) {
        return new SyncPreferences(configProvider.getApplicationId(),
                loadString(context, R.string.preference_store_default),
                loadString(context, R.string.preference_store_folder),
                loadString(context, R.string.preference_store_dists_file),
                configProvider.getVersionName());
    }

    TokenResolver createInteractor(AnalyticsProvider config, ApiClientWrapper client) {
        return new BackupClientFactory().createClient(config, client);
    }

    AnalyticsProvider createHelper(Context context) {
        return new AppConfig(context);
    }

    /**
     * Thin wrapper over Context.getString, which throws Resources.NotFoundException if the id is
     * not defined.
     */
    private String loadString(Context context, @StringRes int stringId) {
        return context.getString(stringId);
    }
}
