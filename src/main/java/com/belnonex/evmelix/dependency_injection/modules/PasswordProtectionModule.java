/*
 * Supplies the password-protection pieces as singletons: a biometric SDK configured with three
 * localized prompt texts, and a controller built with no dependencies.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PasswordProtectionModule {
    @Singleton
    @Provides
    BiometricSDK provideBiometricSDK(Context context) {
       // Passing getApplicationContext() keeps the long-lived singleton SDK from holding the
       // shorter-lived context that was injected. The string strategies receive the injected
       // context as given, and the three resource IDs supply the prompt's title, subtitle and
       // cancel-button text.
       return new BiometricSDK(context.getApplicationContext(),
               new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_title),
               new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_subtitle),
               new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_cancel_button));
    }

    @Singleton
    @Provides
    PasswordProtectionController providePasswordProtectionController() {
        return new PasswordProtectionController();
    }
}
