/*
 * Implements LabelProvider over an authorization configuration and caller-supplied AuthParams. The
 * label getters return configuration values that AuthController uses to recognise the callback
 * URL, name the code and state query parameters, and check the state. getPositiveLabel assembles
 * the authorization page URL from the login URL and the parameter list.
 */
package app.auth3;

import app.webview.LabelProvider;

import java.util.List;

public class AuthorizationUrl implements LabelProvider {

    private final String clientId;
    private final String baseUrl;
    private final List params;
    private final String[] scopes;
    private final String redirectUri;
    private final String endpoint;
    private final String scope;
    private final String appName;

    public AuthorizationUrl(AuthParams params, com.belnonex.evmelix.api.oauth.AuthParams config) {
        // Every value is copied once here, so each getter returns what the configuration held at
        // construction.
        this.clientId = config.getOauthCallbackHostUrl();
        this.scope = config.getOauthCodeQueryKey();
        this.redirectUri = config.getOauthScopeQueryKey();
        this.endpoint = config.getMinimalScope();
        this.baseUrl = config.getLoginUrl();
        this.params = params.getParams();
        this.appName = params.getAppName();
        this.scopes = params.getScopes();
    }

    @Override
    public String getNegativeLabel() {
        return endpoint;
    }

    @Override
    public String getSubtitle() {
        return scope;
    }

    @Override
    public String getTitle() {
        return redirectUri;
    }

    @Override
    public String getPositiveLabel() {
        // Pairs are joined in list order and appended as given, without encoding. For example,
        // base with (a,1),(b,2) gives base?a=1&b=2, and an empty list gives base?. Each element
        // must be a NameValue.
        String url = baseUrl + "?";
        for (int i = 0; i < params.size(); i++) {
            String name = ((NameValue) params.get(i)).getName();
            String value = ((NameValue) params.get(i)).getValue();
            url += (i > 0 ? "&" : "") + name + "=" + value;
        }
        return url;
    }

    @Override
    public String getMessage() {
        return clientId;
    }

}
