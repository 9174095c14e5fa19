/*
 * Builds the intent that opens the login activity, always with onboarding as its launch target.
 */
package com.belnonex.evmelix.login;

import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.login.presentation.LoginActivity;

public class EvmeLixLoginActivityFactory implements LoginActivityFactory {

    @Override
    public Intent createIntent(Context context) {
        return LoginActivity.createIntent(context, LoginActivity.LaunchTarget.ONBOARDING_ACTIVITY);
    }
}
