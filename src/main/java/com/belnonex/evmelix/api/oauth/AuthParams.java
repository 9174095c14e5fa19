package com.belnonex.evmelix.api.oauth;

/**
 * The fixed facts of the OAuth login: where the login page lives, the redirect address the app
 * catches, the query keys of the code and the scope in that redirect, and the least scope the app
 * needs.
 */
public class AuthParams {

    private final String oauthCallbackHostUrl;
    private final String oauthCodeQueryKey;
    private final String oauthScopeQueryKey;
    private final String minimalScope;
    private final String loginUrl;

    public AuthParams(String oauthCallbackHostUrl, String oauthCodeQueryKey, String oauthScopeQueryKey,
                      String minimalScope, String loginUrl) {
        this.oauthCallbackHostUrl = oauthCallbackHostUrl;
        this.oauthCodeQueryKey = oauthCodeQueryKey;
        this.oauthScopeQueryKey = oauthScopeQueryKey;
        this.minimalScope = minimalScope;
        this.loginUrl = loginUrl;
    }

    public String getOauthCallbackHostUrl() {
        return oauthCallbackHostUrl;
    }

    public String getOauthCodeQueryKey() {
        return oauthCodeQueryKey;
    }

    public String getOauthScopeQueryKey() {
        return oauthScopeQueryKey;
    }

    public String getMinimalScope() {
        return minimalScope;
    }

    public String getLoginUrl() {
        return loginUrl;
    }
}
