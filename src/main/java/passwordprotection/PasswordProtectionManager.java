/*
 * Configures and switches the password protection SDK singleton. init passes the application and a
 * configuration built from this object's fields: the activities to exclude, a fragment factory
 * producing PinFragment, and a handler for access results. enable and disable only forward to the
 * SDK.
 */
package passwordprotection;

import app.files.ui.ActivityController;
import app.pin.PinFragment;

import android.app.Activity;
import android.app.Application;

import com.karumi.dexter.DexterActivity;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;
import com.dorrero.develop.passwordprotectionsdk.PasswordProtectionSdk;
import com.dorrero.develop.passwordprotectionsdk.activity.PasswordProtectionActivityTracker;
import com.dorrero.develop.passwordprotectionsdk.configuration.Configuration;
import com.dorrero.develop.passwordprotectionsdk.result_handler.PasswordProtectionResultHandler;

import java.util.Arrays;
import java.util.List;


/**
 * Wraps the password protection SDK, setting which screens skip the lock and what runs when
 * access is denied.
 */
public final class PasswordProtectionManager {
  private final PasswordProtectionSdk sdk = PasswordProtectionSdk.getInstance();

  /**
   * Passed as the activities to exclude; Arrays.asList makes the list fixed-size, so it cannot be
   * extended at runtime.
   */
  private final List excludedActivities =
      Arrays.asList(
          new Class[] {
            StartActivity.class,
            WelcomeActivity.class,
            EvmelixReceiverActivity.class,
            SetPinCodeActivity.class,
            DexterActivity.class,
            LoginActivity.class,
            DataProtectionActivity.class,
            WidgetHelperActivity.class,
            OnboardingActivity.class
          });

  /**
   * Handler given to the SDK in buildConfig; only a denied access does anything.
   */
  private final PasswordProtectionResultHandler listener =
      new PasswordProtectionResultHandler() {
        @Override
        public void onAccessDenied() {
          // Too many wrong PINs: the signed-in user's state is cleared and the app starts over.
          // With no current activity, nothing runs.
          Activity activity = PasswordProtectionActivityTracker.get().getTopActivity();
          if (activity != null) {
            // Built from whichever activity the tracker reports on top at the moment access is
            // denied.
            ActivityController create = ActivityController.create(activity);
            create.runStartup();
          }
        }

        @Override
        public void onAccessGranted() {
        }
      };

  /**
   * A new Configuration is built on every init call, reading the final fields initialised at
   * construction.
   */
  private Configuration buildConfig() {
    return new Configuration.Builder()
        .setActivitiesToExclude(this.excludedActivities)
        .setFragmentFactory(PinFragment::new)
        .setPasswordProtectionResultHandler(this.listener)
        .build();
  }

  public void disable() {
    this.sdk.disablePasswordProtection();
  }

  public void enable() {
    this.sdk.enablePasswordProtection();
  }

  public void init(Application application) {
    this.sdk.init(application, buildConfig());
  }
}
