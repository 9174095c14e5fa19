package app.permission;

import android.app.Activity;

/**
 * A step a screen runs while it is shown: requestPermission when it starts (the handler hears when
 * the step is done), dismiss when it stops.
 */
public interface PermissionFlow {
    void requestPermission(Activity activity, Completion handler);

    void dismiss();
}
