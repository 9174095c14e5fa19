/*
 * Builds the biometric prompt handler from three localized text strategies, and a
 * PasswordProtectionManager that needs no inputs.
 */
package app.di4;

import com.belnonex.evmelix.R;
import android.content.Context;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import passwordprotection.PasswordProtectionManager;

public class SecurityModule {
  /**
   * The SDK receives the application context, so it is not handed a shorter-lived context such as
   * an Activity, while each text strategy receives the context as passed.
   */
  BiometricSDK provideBiometricAuthenticator(Context context) {
    // string resource ids of the biometric prompt texts
    return new BiometricSDK(context.getApplicationContext(),
            new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_title),
            new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_subtitle),
            new StringResLocalizedStrategy(context, R.string.enter_passcode_fingerprint_prompt_cancel_button));
  }

  /**
   * Each call returns a new manager.
   */
  PasswordProtectionManager providePasswordProtectionManager() {
    return new PasswordProtectionManager();
  }
}
