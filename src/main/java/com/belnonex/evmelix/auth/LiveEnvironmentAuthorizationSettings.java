/*
 * Supplies live-environment settings. The token, login and API URLs and the scope are read from
 * Android string resources through the held Context on every call. The client credentials and
 * redirect address are returned as fixed literals without any resource lookup.
 */
package com.belnonex.evmelix.auth;

import android.content.Context;

import com.belnonex.evmelix.R;

public class LiveEnvironmentAuthorizationSettings implements AuthorizationSettings {

    /**
     * Used only to resolve string resources. Values are looked up again on each call rather than
     * cached.
     */
    private final Context context;

    public LiveEnvironmentAuthorizationSettings(Context context) {
        this.context = context;
    }

    @Override
    public String getOauthTokenUrl() {
        return context.getString(R.string.oauth_token_url);
    }

    @Override
    public String getOauthLoginUrl() {
        return context.getString(R.string.oauth_login_url);
    }

    @Override
    public String getApiUrl() {
        return context.getString(R.string.api_url);
    }

    @Override
    public String getScope() {
        return context.getString(R.string.oauth_scope_query_value);
    }

    @Override
    public String getClientId() {
        // ATTENTION: a valid value for  "client_id" parameter should be filled in
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String getClientSecret() {
        // ATTENTION: a valid value for  "client_secret" parameter should be filled in
        return "YOUR_CLIENT_SECRET";
    }

    @Override
    public String getOauthRedirectUrl() {
        return "http://localhost:12345/";
    }
}
