package app.backupconfig;

import android.content.Context;

import com.belnonex.evmelix.R;

public class AppConfig implements AnalyticsProvider {
    private final Context app;

    public AppConfig(Context c) {
        app = c;
    }

    /**
     * Fixed local address, independent of the context passed in.
     */
    @Override
    public String getBaseUrl() {
        return "http://localhost:12345/";
    }

    @Override
    public String getRedirectUri() {
        return "YOUR_REDIRECT_URI";
    }

    @Override
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    /**
     * The label getters resolve string resources on every call, so they follow the current locale
     * but need a live context.
     */
    @Override
    public String getTitle() {
        return app.getString(R.string.app_name);
    }

    @Override
    public String getDescription() {
        return app.getString(R.string.param_description1);
    }

    @Override
    public String getPositiveLabel() {
        return app.getString(R.string.ok);
    }

    @Override
    public String getNegativeLabel() {
        return app.getString(R.string.analytics_no);
    }

    @Override
    public String getNeutralLabel() {
        return app.getString(R.string.mode_cancel_button_text);
    }
}
