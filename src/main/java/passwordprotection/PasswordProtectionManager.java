package passwordprotection;

import app.files.ui.ActivityController;
import app.pin.PinFragment;

import android.app.Activity;
import android.app.Application;

import com.karumi.dexter.DexterActivity;
import com.belnonex.evmelix.activity.DataRationaleActivity;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;
import com.dorrero.develop.passwordprotectionsdk.PasswordProtectionSdk;

import java.util.Arrays;
import java.util.List;

import protection.ProtectionConfig;
import tracking.ActivityTracker;
import unlock.UnlockListener;

/**
 * Wraps the password protection SDK, setting which screens skip the lock and what runs after
 * unlock.
 */
public final class PasswordProtectionManager {
  private final PasswordProtectionSdk sdk = PasswordProtectionSdk.getInstance();

  /**
   * These activities are never locked, such as start, login, onboarding and PIN setup screens.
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
            DataRationaleActivity.class,
            WidgetHelperActivity.class,
            OnboardingActivity.class
          });

  private final UnlockListener listener =
      new UnlockListener() {
        @Override
        public void onLocked() {
        }

        @Override
        public void onUnlocked() {
          // With no current activity, nothing runs after unlock.
          Activity activity = ActivityTracker.getInstance().getCurrentActivity();
          if (activity != null) {
            ActivityController create = ActivityController.create(activity);
            create.runStartup();
          }
        }
      };

  /**
   * Builds the SDK config; init must be called before enable or disable take effect in the SDK.
   */
  private ProtectionConfig buildConfig() {
    return new ProtectionConfig.Builder()
        .excludedActivities(this.excludedActivities)
        .screenFactory(PinFragment::new)
        .listener(this.listener)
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
