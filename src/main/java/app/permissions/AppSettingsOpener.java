/*
 * On release, opens the system application-details settings screen for this app's own package.
 */
package app.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.lifecycle2.Releasable;

public class AppSettingsOpener implements Releasable {
    private final Context appContext;

    public AppSettingsOpener(Context context) {
        this.appContext = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public void release() {
        Uri uri = Uri.parse("package:" + appContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
