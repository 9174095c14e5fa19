package app.di4;

import android.content.Context;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import app.text2.ResourceText;
import passwordprotection.PasswordProtectionManager;

public class SecurityFactory {
  /**
   * The prompt texts are resources looked up from the given context, while the authenticator keeps
   * only the application context.
   */
  BiometricSDK createBiometricAuthenticator(Context context) {
    // string resource ids of the biometric prompt texts
    return new BiometricSDK(context.getApplicationContext(),
            new ResourceText(context, 2131887117),
            new ResourceText(context, 2131887116),
            new ResourceText(context, 2131887115));
  }

  PasswordProtectionManager createPasswordProtectionManager() {
    return new PasswordProtectionManager();
  }
}
