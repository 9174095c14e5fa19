/*
 * Implements the provider by delegating to WelcomeActivity.createIntent, so the info screen
 * resolved here is the welcome activity.
 */
package com.belnonex.evmelix.activity.info_screen_intent_provider;

import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.welcome.WelcomeActivity;

public class InfoScreenIntentProviderImpl implements InfoScreenIntentProvider {

    @Override
    public Intent provide(Context context) {
        return WelcomeActivity.createIntent(context);
    }

}
