/*
 * Supplies test-environment settings in the same shape as the live ones. The token, login and API
 * URLs and the scope come from the dev_-prefixed string resources, looked up through the held
 * Context on each call. The client credentials and redirect address are fixed literals returned
 * without any resource lookup.
 */
package com.belnonex.evmelix.auth;

import android.content.Context;

import com.belnonex.evmelix.R;

public class TestEnvironmentAuthorizationSettings implements AuthorizationSettings {

    /**
     * Needed only for string resource lookups. Nothing read through it is cached.
     */
    private final Context context;

    public TestEnvironmentAuthorizationSettings(Context context) {
        this.context = context;
    }

    @Override
    public String getOauthTokenUrl() {
        return context.getString(R.string.dev_oauth_token_url);
    }

    @Override
    public String getOauthLoginUrl() {
        return context.getString(R.string.dev_oauth_login_url);
    }

    @Override
    public String getApiUrl() {
        return context.getString(R.string.dev_api_url);
    }

    @Override
    public String getScope() {
        return context.getString(R.string.dev_oauth_scope_query_value);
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
