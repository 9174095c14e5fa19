/*
 * Supplies the query parameters for the OAuth login request and the login screen's language
 * settings. The response type, default language and supported languages come from Android
 * resources through the stored context. The client id, scope and redirect URL come from the
 * authorization settings.
 */
package com.belnonex.evmelix.login;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.login.LoginParameter;
import com.belnonex.evmelix.core.login.LoginParametersProvider;

import java.util.ArrayList;
import java.util.List;

public class LoginParametersProviderImpl implements LoginParametersProvider {

    private static final String CLIENT_ID_KEY = "client_id";
    private static final String SCOPE_KEY = "scope";
    private static final String RESPONSE_TYPE_KEY = "response_type";
    private final String REDIRECT_URI_KEY = "redirect_uri";

    private final Context context;
    private final AuthorizationSettings authorizationSettings;

    public LoginParametersProviderImpl(Context context, AuthorizationSettings authorizationSettings) {
        this.context = context;
        this.authorizationSettings = authorizationSettings;
    }

    @Override
    public List<LoginParameter> getLoginParameters() {

        // A new list is built on each call in a fixed order of response type, client id, scope and
        // redirect URI, so callers may change it without affecting later calls.
        List<LoginParameter> loginParameterList = new ArrayList<>();

        loginParameterList.add(new LoginParameter(RESPONSE_TYPE_KEY, context.getString(R.string.oauth_code_query_key)));
        loginParameterList.add(new LoginParameter(CLIENT_ID_KEY, authorizationSettings.getClientId()));
        loginParameterList.add(new LoginParameter(SCOPE_KEY, authorizationSettings.getScope()));
        loginParameterList.add(new LoginParameter(REDIRECT_URI_KEY, authorizationSettings.getOauthRedirectUrl()));

        return loginParameterList;
    }

    @Override
    public String getStringLoginDefaultLanguage() {
        return context.getString(R.string.login_default_language);
    }

    @Override
    public String[] getSupportedLanguages() {
        // The languages are returned in the order the string-array resource defines them.
        return context.getResources().getStringArray(R.array.login_supported_languages);
    }

}
