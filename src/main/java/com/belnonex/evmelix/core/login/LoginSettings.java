/*
 * Holds the login configuration, read once at construction from the OAuth parameters and the
 * login-parameters provider, and builds the login URL from it. Getters return the values as
 * stored, the parameter list and language array by reference.
 */
package com.belnonex.evmelix.core.login;

import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;

import java.util.List;

public class LoginSettings implements ILoginSettings {

    private final String oauthCallbackHost;
    private final String oauthCodeQueryKey;
    private final String oauthScopeQueryKey;
    private final String minimalScope;
    private final String loginUrl;
    private final List<LoginParameter> loginParameters;
    private final String loginPageDefaultLanguage;
    private final String[] loginPageSupportedLanguages;

    /**
     * Calls every getter on both sources immediately, so both must be ready when this is
     * constructed.
     */
    public LoginSettings(LoginParametersProvider parametersProvider,
                         AuthParams apiParameters) {
        this.oauthCallbackHost = apiParameters.getOauthCallbackHostUrl();
        this.oauthCodeQueryKey = apiParameters.getOauthCodeQueryKey();
        this.oauthScopeQueryKey = apiParameters.getOauthScopeQueryKey();
        this.minimalScope = apiParameters.getMinimalScope();
        this.loginUrl = apiParameters.getLoginUrl();

        this.loginParameters = parametersProvider.getLoginParameters();
        this.loginPageDefaultLanguage = parametersProvider.getStringLoginDefaultLanguage();
        this.loginPageSupportedLanguages = parametersProvider.getSupportedLanguages();
    }

    @Override
    public String getLoginUrl() {
        // The URL is rebuilt on each call by appending name=value pairs after a question mark,
        // with no URL encoding. Example: base L with parameters a=1 and b=2 yields L?a=1&b=2; with
        // no parameters the result ends in a bare question mark.
        String loginUrl = this.loginUrl + "?";

        for (int i = 0; i < loginParameters.size(); i++) {
            String name = loginParameters.get(i).getName();
            String value = loginParameters.get(i).getValue();

            // The ampersand goes only before the second and later pairs.
            loginUrl += (i > 0 ? "&" : "") + (name + "=" + value);
        }

        return loginUrl;
    }

    @Override
    public String getAuthCodeQueryKey() {
        return oauthCodeQueryKey;
    }

    @Override
    public String getAuthScopeQueryKey() {
        return oauthScopeQueryKey;
    }

    @Override
    public String getMinimalScope() {
        return minimalScope;
    }

    @Override
    public String getOauthCallbackHost() {
        return oauthCallbackHost;
    }

    @Override
    public String getLoginPageDefaultLanguage() {
        return loginPageDefaultLanguage;
    }

    @Override
    public String[] getLoginPageSupportedLanguages() {
        return loginPageSupportedLanguages;
    }
}
