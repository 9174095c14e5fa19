package platform;

import android.os.Build;

/**
 * Tells whether the app runs on the Robolectric test host instead of a device.
 */
public final class TestEnvironment {

    private TestEnvironment() {
    }

    public static boolean isRunning() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
