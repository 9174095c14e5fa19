/*
 * Opens a URL in a Custom Tab when at least one installed app both handles ACTION_VIEW for that
 * URL and provides a Custom Tabs service. Otherwise it opens the URL in the app's own
 * WebViewActivity. The private helper builds the list of such apps, and the public method only
 * checks whether that list is empty.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class WebViewUtils {

    private WebViewUtils() {
        super();
    }

    public static void displayInCustomTabs(Context activity, String title, String url) {
        List<ResolveInfo> chromeCustomTabsPackages = getCustomTabsPackages(activity, url);
        // An empty list means no browser can host a Custom Tab, so the in-app web view is used.
        if (chromeCustomTabsPackages.isEmpty()) {
            activity.startActivity(WebViewActivity.createIntent(activity, title, url));
        } else {
            // The tab shows the page title, uses the app-bar read-mode color for its toolbar, and
            // takes its color scheme from ChromeTabsColorSchemeProvider.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setToolbarColor(activity.getResources().getColor(R.color.app_bar_read_mode_color))
                    .setColorScheme(ChromeTabsColorSchemeProvider.provide())
                    .build();
            // With FLAG_ACTIVITY_NO_HISTORY the tab is not kept in the back stack once the user
            // leaves it.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        }
    }

    private static List<ResolveInfo> getCustomTabsPackages(Context context, String url) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Flag 0 lists every activity that can handle the intent, not only the default one.
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<ResolveInfo> packagesSupportingCustomTabs = new ArrayList<>();

        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            // This is the standard Custom Tabs service action that supporting browsers declare.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);

            // A null result means that package has no such service, so it is left out.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info);
            }
        }

        return packagesSupportingCustomTabs;
    }
}
