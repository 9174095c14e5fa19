package app.components;

import app.contract.AppComponent;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;

/**
 * Answers whether a user is signed in (a stored token exists), the same check
 * PendingIntentLauncherActivity.isAuthorized() makes.
 */
public class AppComponentImpl implements AppComponent {
    @Override
    public Boolean invoke() {
        return EvmeLixGatewaySettings.getInstance().getTokenRepository().hasToken();
    }
}
