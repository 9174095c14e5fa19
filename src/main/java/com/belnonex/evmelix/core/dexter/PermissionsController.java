/*
 * Static helpers that check Android runtime permissions and request missing ones through Dexter.
 * Each check method first asks ContextCompat which permissions are already granted. If none are
 * missing, it calls the listener at once; otherwise it builds a Dexter request whose errors are
 * only logged. The multi-permission path requests only the permissions still missing, so the
 * Dexter report covers that subset.
 */
package com.belnonex.evmelix.core.dexter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for app permissions. Contains method for check app has a granted permissions, or grant permissions.
 */
public class PermissionsController {

    private static final String TAG = "PermissionsController";

    private PermissionsController() {
        // Makes the class non-instantiable: even reflective construction fails with
        // AssertionError.
        throw new AssertionError();
    }

    /**
     * Notifies the listener directly if the permission is already granted, otherwise requests it
     *
     * @param permission request permission
     */
    @MainThread
    public static void checkPermissionWithListener(final Context context, final PermissionListener listener, final String permission) {
        if (isPermissionGranted(context, permission)) {
            // The granted callback receives null instead of a PermissionGrantedResponse, so
            // listeners must not dereference the response on this path.
            listener.onPermissionGranted(null);
        } else {
            requestPermissionWithListener(context, listener, permission);
        }
    }

    private static void requestPermissionWithListener(final Context context, final PermissionListener listener,
                                                      final String permission) {
        // Errors are only logged with the permission and the error's enum name; the listener is
        // not told of them here.
        Dexter.withContext(context)
                .withPermission(permission)
                .withListener(listener)
                .withErrorListener(error -> Log.e(TAG, "Failed to request " + permission + ": " + error.name()))
                .check();
    }

    /**
     * Requests the permissions that are not granted yet; notifies the listener directly if all are granted
     *
     * @param permissions array of requested permissions
     */
    @MainThread
    public static void checkPermissionsWithListener(final Context context,
                                                    @NonNull final MultiPermissionsListener listener,
                                                    final String... permissions) {
        // For example, with CAMERA granted and LOCATION missing, only LOCATION is requested; with
        // no permissions passed, the list is empty and the listener is called as granted at once.
        List<String> permissionsToRequest = filterDeniedPermissions(context, permissions);
        if (permissionsToRequest.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            requestPermissionsWithListener(context, listener, permissionsToRequest);
        }
    }

    /**
     * Returns a new list holding each permission not currently granted, keeping input order and
     * any duplicates.
     */
    private static List<String> filterDeniedPermissions(final Context context, final String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private static void requestPermissionsWithListener(final Context context, final MultiPermissionsListener listener,
                                                       final List<String> permissions) {
        Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(listener)
                .withErrorListener(error -> Log.e(TAG, "Failed to request " + permissions + ": " + error.name()))
                .check();
    }

    /**
     * @return true if permission granted by user
     */
    public static boolean isPermissionGranted(final Context context, final String permission) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return true if all permissions granted
     */
    @SuppressWarnings("unused")
    public static boolean isAllPermissionsGranted(Context context, List<String> permissions) {
        // Stops at the first permission not granted; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
