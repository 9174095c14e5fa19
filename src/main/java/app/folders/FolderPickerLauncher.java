/*
 * Opens the system document-tree picker and reports the chosen folder Uri, or null, to a
 * ValueConsumer. launchFolderPicker registers a lifecycle listener on the activity and then starts
 * the picker with request code 2004. When a result with that code arrives, the listener removes
 * itself and tries to take a persistable read permission. It passes the Uri on only if that
 * succeeds. Each failure path ends by passing null: no activity can handle the picker Intent, the
 * pick is cancelled or returns no Uri, the grant flag is missing, or the permission call throws.
 * Permission failures are also reported to the SettingsListener.
 */
package app.folders;

import app.errors.SettingsListener;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import localization.ActivityLifecycleAdapter;
import localization.ActivityLifecycleListener;
import localization.BaseSpyableActivity;

import platform.FeatureFlags;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

public class FolderPickerLauncher {


    private final SettingsListener storage;

    public FolderPickerLauncher(SettingsListener storage) {
        this.storage = storage;
    }

    private ActivityLifecycleListener createResultCallback(final BaseSpyableActivity activity, final ValueConsumer callback) {
        return new ActivityLifecycleAdapter() {


            /**
             * Takes a persistable read permission for the picked uri.
             */
            private void takePersistablePermission(Uri uri, int flags) throws PermissionException {
                // Only a result whose flags include the persistable grant is accepted. Otherwise a
                // PermissionException is thrown and takePersistableUriPermission is never called.
                if ((flags & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
                    try {
                        activity.getContentResolver()
                                .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        // Any exception from the resolver is wrapped, so handleUri has a single
                        // failure path to catch.
                        throw new PermissionException(
                                "Failed to take persistable uri permission for " + uri, e);
                    }
                } else {
                    throw new PermissionException(
                            "Intent does not contain FLAG_GRANT_PERSISTABLE_URI_PERMISSION. Flags " + flags);
                }
            }

            private void handleUri(Uri uri, int flags) {
                try {
                    takePersistablePermission(uri, flags);
                    // The callback receives the Uri only if takePersistablePermission returned
                    // without throwing.
                    callback.accept(uri);
                } catch (PermissionException e) {
                    storage.onError(e);
                    callback.accept(null);
                }
            }

            private void handleResult(int resultCode, Intent data) {
                // Any result code other than RESULT_OK, a null Intent, or an Intent without a data
                // Uri yields null.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    handleUri(data.getData(), data.getFlags());
                } else {
                    callback.accept(null);
                }
            }


            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // 2004 matches the request code used in launchFolderPicker, and other results pass
                // through untouched. The listener removes itself before handling, so it acts on at
                // most one matching result.
                if (requestCode == 2004) {
                    activity.removeLifecycleListener(this);
                    handleResult(resultCode, data);
                }
            }
        };
    }

    /**
     * Launches folder picker.
     *
     * @param activity Activity
     * @param callback The callback to be executed when pick request is resolved
     * @param initialUri Uri for initial directory opening
     */
    public void launchFolderPicker(BaseSpyableActivity activity, ValueConsumer callback, Uri initialUri) {
        ActivityLifecycleListener resultListener = createResultCallback(activity, callback);
        try {
            // Registered before starting, so the result cannot arrive unobserved. If starting
            // throws, this listener is removed again.
            activity.addLifecycleListener(resultListener);
            // ACTION_OPEN_DOCUMENT_TREE asks for a whole directory, and EXTRA_LOCAL_ONLY restricts
            // the choices to on-device storage.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            // The starting directory is added only when a Uri is given and FeatureFlags reports
            // support for it.
            if (initialUri != null && FeatureFlags.isInitialUriSupported()) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
            }

            activity.startActivityForResult(intent, 2004);
        } catch (ActivityNotFoundException e) {
            Log2.debugWithException("SelectFolderChooser", e);
            activity.removeLifecycleListener(resultListener);
            callback.accept(null);
        }
    }

    /**
     * Extends Throwable rather than RuntimeException, so it is a checked exception that handleUri
     * must catch.
     */
    private static class PermissionException extends Throwable {
        public PermissionException(String message) {
            super(message);
        }

        public PermissionException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
