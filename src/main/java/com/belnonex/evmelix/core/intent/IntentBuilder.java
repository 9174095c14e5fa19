package com.belnonex.evmelix.core.intent;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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
}
