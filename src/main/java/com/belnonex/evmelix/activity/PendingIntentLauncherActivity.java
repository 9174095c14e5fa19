/*
 * Acts as an invisible entry point that forwards to the proper screen and finishes at once. When
 * it is the task's root it opens the start screen with the caller's extras; otherwise it chooses
 * the start screen, the data-protection screen or the main screen by login and consent state.
 */
package com.belnonex.evmelix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public class PendingIntentLauncherActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PendingIntentLauncherActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTaskRoot true means no other activity of the app is in this task, so the start screen
        // is opened as the next screen.
        startActivity(isTaskRoot() ? createIntentForOpeningNextScreen() : createIntentForOpeningRootScreen());
        // Zero for both resources turns off the transition, so the hop through this activity is
        // not visible.
        overridePendingTransition(0, 0);
        finish();
    }

    private Intent createIntentForOpeningNextScreen() {
        // putExtras copies the incoming intent's extras so the start screen still gets the
        // payload.
        return createStartScreenIntent().putExtras(getIntent());
    }

    private Intent createIntentForOpeningRootScreen() {
        ApplicationComponent component = ApplicationComponent.from(this);

        // The checks run in order: without a token the user goes to the start screen before data
        // protection is even checked.
        if(!isAuthorized()) return createStartScreenIntent();
        if (!component.preferenceSettingsManager().dataProtectionHasBeenProceed())
            return createDataProtectionIntent();

        return createMainActivityIntent();
    }

    private boolean isAuthorized() {
        return EvmeLixGatewaySettings.getInstance().getTokenRepository().hasToken();
    }

    private Intent createDataProtectionIntent() {
        return DataProtectionActivity.createIntentToMainActivity(this, getIntent())
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    private Intent createMainActivityIntent() {
        return MainActivity.createIntentWithAction(this, getIntent())
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    private Intent createStartScreenIntent() {
        return new Intent(this, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
