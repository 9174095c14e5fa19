/*
 * Sets up the password protection SDK for the application and switches the protection on or off.
 * initialize gives the SDK a configuration holding the excluded activities, a fragment factory and
 * a result handler. The enable and disable methods forward directly to the same SDK instance that
 * the controller obtained when it was created.
 */
package com.belnonex.evmelix.bll.password_protection;

import android.app.Activity;
import android.app.Application;

import com.karumi.dexter.DexterActivity;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.PendingIntentLauncherActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.dorrero.develop.passwordprotectionsdk.PasswordProtectionSdk;
import com.dorrero.develop.passwordprotectionsdk.activity.PasswordProtectionActivityTracker;
import com.dorrero.develop.passwordprotectionsdk.configuration.Configuration;
import com.dorrero.develop.passwordprotectionsdk.result_handler.PasswordProtectionResultHandler;

import java.util.Arrays;
import java.util.List;

public final class PasswordProtectionController {
    /**
     * Obtained once per controller from getInstance. initialize and both toggle methods all act on
     * this one object.
     */
    private final PasswordProtectionSdk passwordProtectionSdk = PasswordProtectionSdk.getInstance();

    /**
     * The SDK is told not to guard these activities. Arrays.asList gives a fixed-size list, so add
     * entries here rather than at runtime.
     */
    private final List<Class<? extends Activity>> activitiesToExclude = Arrays.asList(
            StartActivity.class,
            PendingIntentLauncherActivity.class,
            WelcomeActivity.class,
            EvmelixReceiverActivity.class,
            SetPinCodeActivity.class,
            DexterActivity.class,
            LoginActivity.class
    );

    /**
     * A grant needs no action. A denial logs the user out, starting from the activity that the
     * SDK's tracker reports as topmost.
     */
    private final PasswordProtectionResultHandler passwordProtectionResultHandler = new PasswordProtectionResultHandler() {
        @Override
        public void onAccessGranted() { }

        @Override
        public void onAccessDenied() {
            Activity activity = PasswordProtectionActivityTracker.get().getTopActivity();
            // If no top activity is tracked, a denial does nothing, because LogOut is built from
            // an activity.
            if (activity != null) {
                LogOut.from(activity).logout();
            }
        }
    };

    public void initialize(final Application application) {
        passwordProtectionSdk.init(application, buildConfigurations());
    }

    private Configuration buildConfigurations() {
        // A new configuration is built on each initialize call. The fragment constructor reference
        // lets the SDK create its own fragment instances.
        return new Configuration.Builder().setActivitiesToExclude(activitiesToExclude)
                .setFragmentFactory(PasswordProtectionFragmentImpl::new)
                .setPasswordProtectionResultHandler(passwordProtectionResultHandler)
                .build();
    }

    public void enablePasswordProtection() {
        passwordProtectionSdk.enablePasswordProtection();
    }

    public void disablePasswordProtection() {
        passwordProtectionSdk.disablePasswordProtection();
    }
}
