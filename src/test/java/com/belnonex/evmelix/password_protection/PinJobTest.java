/*
 * Exercises the PIN lock. SetPinCodeActivity creates a PIN that is typed twice, and edits one only
 * after the current PIN is typed. Once PasswordProtectionManager enables protection, an activity
 * returning from the background shows the SDK's lock fragment until the right PIN is typed. The
 * type and key helpers press keypad buttons by finding, for each digit, the view tagged with the
 * matching Keys value. Before each test the SDK's singleton configuration and the activity
 * tracker's count are reset and init runs on the current Application.
 */
package com.belnonex.evmelix.password_protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.keyboard.Keys;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity;
import com.belnonex.evmelix.start.StartRouteTest;
import com.dorrero.develop.passwordprotectionsdk.configuration.Configuration;
import com.dorrero.develop.passwordprotectionsdk.PasswordProtectionSdk;
import com.dorrero.develop.passwordprotectionsdk.activity.PasswordProtectionActivityTracker;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The PIN: it is entered twice and stored; changing it asks for it first (a wrong one is refused);
 * once the lock is on, a screen that comes back from the background is locked until the PIN is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartRouteTest.SandboxDrawableInflater.class)
public class PinJobTest {
    /**
     * JUnit makes a new test instance per test, so this field holds that test's Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The lock SDK is set up once a process, on its first Application; Robolectric makes a new one
     * for each test in the same JVM, so the set-up is run again on this one.
     */
    @Before
    public void setUpTheLockOnThisApplication() throws Exception {
        PasswordProtectionSdk sdk = PasswordProtectionSdk.getInstance();
        Field configuration = PasswordProtectionSdk.class.getDeclaredField("configuration");
        configuration.setAccessible(true);
        // The saved configuration is passed back to init below, so only the Application changes
        // between tests.
        Configuration given = (Configuration) configuration.get(sdk);
        // The field is cleared before init is called again, for the reason given in the method
        // comment.
        configuration.set(sdk, null);
        Field started = PasswordProtectionActivityTracker.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        // Zeroing startedActivities keeps the previous test's activity count from carrying over
        // into this one.
        started.setInt(PasswordProtectionActivityTracker.get(), 0);
        sdk.init(app, given);
    }

    @Test
    public void aPinIsCreatedAskedForAndLocksTheApp() {
        ActivityController<SetPinCodeActivity> create = Robolectric.buildActivity(SetPinCodeActivity.class, SetPinCodeActivity.newCreateIntent(app)).setup();
        // The same four digits typed twice confirm the new PIN. The activity then sets result code
        // 4 and the preferences report a password.
        type(create.get().getWindow().getDecorView(), "1357");
        type(create.get().getWindow().getDecorView(), "1357");
        assertEquals(4, shadowOf(create.get()).getResultCode());
        assertTrue(new PreferenceSettingsManager(app).hasPassword());
        // The activity is taken through to destroy before the edit screen is built.
        create.pause().stop().destroy();

        ActivityController<SetPinCodeActivity> edit = Robolectric.buildActivity(SetPinCodeActivity.class, SetPinCodeActivity.newEditIntent(app)).setup();
        // A wrong current PIN leaves the edit screen open. The right one then finishes it with
        // result code 2.
        type(edit.get().getWindow().getDecorView(), "2468");
        assertFalse(edit.get().isFinishing());
        type(edit.get().getWindow().getDecorView(), "1357");
        assertTrue(edit.get().isFinishing());
        assertEquals(2, shadowOf(edit.get()).getResultCode());
        edit.pause().stop().destroy();

        // what the settings screen does once a PIN is created
        new passwordprotection.PasswordProtectionManager().enable();
        ActivityController<EncryptionInformationActivity> screen = Robolectric.buildActivity(EncryptionInformationActivity.class).setup();
        // The background round trip is what brings up the lock once protection is enabled.
        screen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        Fragment lock = ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("password_protection_fragment");
        assertNotNull("no lock after the background", lock);
        // A wrong PIN, 2222, must leave the SDK locked.
        type(lock.getView(), "2222");
        assertTrue(PasswordProtectionSdk.getInstance().isLocked());
        type(lock.getView(), "1357");
        ShadowLooper.idleMainLooper();
        assertFalse(PasswordProtectionSdk.getInstance().isLocked());
        // After unlocking, the lock fragment must be gone from the activity.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("password_protection_fragment"));
    }

    @Test
    public void theLockStaysOnAScreenTurnedWhileItShows() {
        ActivityController<SetPinCodeActivity> create = Robolectric.buildActivity(SetPinCodeActivity.class, SetPinCodeActivity.newCreateIntent(app)).setup();
        type(create.get().getWindow().getDecorView(), "1357");
        type(create.get().getWindow().getDecorView(), "1357");
        create.pause().stop().destroy();
        new passwordprotection.PasswordProtectionManager().enable();
        ActivityController<EncryptionInformationActivity> screen = Robolectric.buildActivity(EncryptionInformationActivity.class).setup();
        screen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull("no lock after the background", screen.get().getSupportFragmentManager().findFragmentByTag("password_protection_fragment"));

        // the device is turned while the lock shows: the screen is made anew
        android.content.res.Configuration turned = new android.content.res.Configuration(app.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // The landscape configuration change recreates the activity, so the lock must be found
        // again in the new instance.
        screen.configurationChange(turned);
        ShadowLooper.idleMainLooper();
        Fragment lock = screen.get().getSupportFragmentManager().findFragmentByTag("password_protection_fragment");
        assertNotNull("no lock after the turn", lock);
        View overlay = screen.get().findViewById(R.id.password_protection_fragment_container);
        assertNotNull("no lock screen over the turned screen", overlay);
        // The lock's view must sit in the new activity's container, not in a view left over from
        // the activity the turn replaced.
        assertSame(overlay, lock.getView().getParent());
        assertTrue(PasswordProtectionSdk.getInstance().isLocked());
        type(lock.getView(), "1357");
        ShadowLooper.idleMainLooper();
        assertFalse(PasswordProtectionSdk.getInstance().isLocked());
    }

    /**
     * Maps each character to Keys.values()[digit - '0'], so '7' becomes index 7. This needs the
     * first ten Keys constants to be the digits 0 to 9 in order. A non-digit gives a wrong index
     * or throws, and a key with no tagged view throws on performClick. The main looper is idled
     * after each press so the keypad's posted handling runs before the next digit.
     */
    public static void type(View root, String pin) {
        for (char digit : pin.toCharArray()) {
            key(root, Keys.values()[digit - '0']).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Depth-first search in child order that returns the first view whose tag equals the key, or
     * null if none matches.
     */
    private static View key(View view, Keys key) {
        if (key.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }
}
