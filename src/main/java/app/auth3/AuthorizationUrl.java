package app.auth3;

import app.backupconfig.AnalyticsProvider;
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

    public AuthorizationUrl(AuthParams params, AnalyticsProvider config) {
        this.clientId = config.getClientId();
        this.scope = config.getScope();
        this.redirectUri = config.getRedirectUri();
        this.endpoint = config.getEndpoint();
        this.baseUrl = config.getBaseUrl();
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
