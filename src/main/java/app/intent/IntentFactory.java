package app.intent;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Builds intents aimed at one activity the package manager has already resolved.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /**
     * A view intent for the given link, sent only to the resolved activity rather than to a
     * chooser.
     */
    public static Intent createIntent(ResolveInfo resolveInfo, String link) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        return intent;
    }
}
