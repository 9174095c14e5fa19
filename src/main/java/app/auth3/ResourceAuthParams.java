/*
 * Supplies authorization parameters from Android string resources and AnalyticsProvider. getParams
 * builds a new list on every call with response_type, client_id, scope and redirect_uri in that
 * order. AuthorizationUrl writes them into the query in that same order.
 */
package app.auth3;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.backupconfig.AnalyticsProvider;

import java.util.ArrayList;
import java.util.List;

public class ResourceAuthParams implements AuthParams {
    private final Context context;
    private final AnalyticsProvider config;

    public ResourceAuthParams(Context context, AnalyticsProvider config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    @Override
    public List getParams() {
        List params = new ArrayList();
        params.add(new NameValue("response_type", context.getString(R.string.response_type)));
        params.add(new NameValue("client_id", config.getClientId()));
        params.add(new NameValue("scope", config.getScope()));
        params.add(new NameValue("redirect_uri", config.getRedirectUri()));
        return params;
    }

    @Override
    public String[] getScopes() {
        return context.getResources().getStringArray(R.array.scopes);
    }
}
