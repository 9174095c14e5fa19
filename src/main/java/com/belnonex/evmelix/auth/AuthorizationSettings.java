/*
 * OAuth endpoints, scope, client credentials and redirect address needed for login and API access.
 */
package com.belnonex.evmelix.auth;

public interface AuthorizationSettings {
    String getOauthTokenUrl();

    String getOauthLoginUrl();

    String getApiUrl();

    String getScope();

    String getClientId();

    String getClientSecret();

    String getOauthRedirectUrl();
}
