/*
 * Implements IntentFactory by returning the Intent that WelcomeActivity.createIntent builds for
 * the given Context.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.welcome.WelcomeActivity;

public class WelcomeIntentProvider implements IntentFactory {
    @Override
    public Intent createIntent(Context context) {
        return WelcomeActivity.createIntent(context);
    }
}
