/*
 * Supplies the values the login flow needs: the login URL, the minimal scope, the query keys for
 * scope and auth code, the OAuth callback host, and the login page's default and supported
 * languages.
 */
package com.belnonex.evmelix.core.login.interfaces;

public interface ILoginSettings {
    public String getLoginUrl();
    public String getMinimalScope();
    public String getAuthScopeQueryKey();
    public String getAuthCodeQueryKey();
    public String getOauthCallbackHost();
    String getLoginPageDefaultLanguage();
    String[] getLoginPageSupportedLanguages();
}
