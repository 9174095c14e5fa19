package com.belnonex.evmelix.core.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.AndroidHelper;

/**
 * Builds intents aimed at one app the user picked from a list of resolved activities.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    /**
     * Sends plain text to the chosen activity. The intent starts a new task, since callers start it
     * from the application context.
     */
    public static Intent createSendTextIntent(ResolveInfo resolveInfo, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return target(intent, resolveInfo);
    }

    /**
     * Opens the url in the chosen activity.
     */
    public static Intent createOpenUrlIntent(ResolveInfo resolveInfo, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return target(intent, resolveInfo);
    }

    /**
     * Opens the account upgrade page at the given site address in a browser.
     */
    public static Intent createUpgradeAccountIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static Intent target(Intent intent, ResolveInfo resolveInfo) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent.setPackage(activityInfo.packageName);
        intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        return intent;
    }

    /**
     * Opens the file behind uri in the chosen activity, typed by the file's name, with read access
     * granted.
     */
    public static Intent createOpenFileIntent(ResolveInfo resolveInfo, FileInfo fileInfo, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, AndroidHelper.getMimeType(fileInfo.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return target(intent, resolveInfo);
    }

    /**
     * Offers the text to the email apps through a chooser with the given title, and starts the
     * chooser.
     */
    public static Intent createEmailIntent(Context context, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        context.startActivity(chooser);
        return chooser;
    }
}
