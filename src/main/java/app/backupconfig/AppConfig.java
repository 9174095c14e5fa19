/*
 * Answers AnalyticsProvider queries for one Context. Most values are read from the app's string
 * resources or the package manager, so they follow the resources loaded for the current
 * configuration. The base, alternate and secondary URL getters all read the same api_url string,
 * while the client id, client secret and redirect address are fixed literals. BackupClientFactory
 * reads the client id and redirect address from an AnalyticsProvider such as this one.
 */
package app.backupconfig;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belnonex.evmelix.R;

public class AppConfig implements AnalyticsProvider {
    private final Context app;

    public AppConfig(Context c) {
        app = c;
    }

    /**
     * The API address of the app's resources (the stand-in server on this machine).
     */
    @Override
    public String getBaseUrl() {
        return app.getString(R.string.api_url);
    }

    /**
     * Reads the same resource as getBaseUrl, so all three URL getters always return the same
     * value.
     */
    @Override
    public String getAltUrl() {
        return app.getString(R.string.api_url);
    }

    @Override
    public String getSecondaryUrl() {
        return app.getString(R.string.api_url);
    }

    /**
     * The OAuth token endpoint's address.
     */
    @Override
    public String getEndpoint() {
        return app.getString(R.string.oauth_token_url);
    }

    /**
     * The same redirect address as the OAuth login of AuthorizationSettings.
     */
    @Override
    public String getRedirectUri() {
        return "http://localhost:12345/";
    }

    @Override
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String getClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    @Override
    public String getScope() {
        return app.getString(R.string.oauth_scope_query_value);
    }

    @Override
    public String getApplicationId() {
        // Comes from the Context's package name, not from a string resource.
        return app.getPackageName();
    }

    @Override
    public String getVersionName() {
        // Looks up this app's own package with no flags. If the package manager cannot find it, an
        // empty string is returned instead of the exception propagating.
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getTitle() {
        return app.getString(R.string.app_name);
    }

    @Override
    public String getDescription() {
        return app.getString(R.string.param_description1);
    }

    @Override
    public String getPositiveLabel() {
        return app.getString(R.string.ok);
    }

    @Override
    public String getNegativeLabel() {
        return app.getString(R.string.analytics_no);
    }

    @Override
    public String getNeutralLabel() {
        return app.getString(R.string.mode_cancel_button_text);
    }
}
