package common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.InteractionQueue;

/**
 * Asks for the notification permission that the sync status notifications need. The request goes
 * through the interaction queue, so it is not shown on top of another prompt.
 */
public final class PermissionPrompts {

    private PermissionPrompts() {
    }

    public static void register(Activity activity, InteractionQueue queue, int requestCode) {
        // Before Android 13 notifications need no runtime permission; a granted one is not asked again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        queue.enqueue(onComplete -> {
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.POST_NOTIFICATIONS}, requestCode);
            onComplete.invoke();
        });
    }
}
