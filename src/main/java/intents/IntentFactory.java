package intents;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Builds the send intent of the share screen: a text to one chosen app.
 */
public final class IntentFactory {

    private static final String TEXT_TYPE = "text/plain";

    private IntentFactory() {
    }

    /**
     * Sends the text to the activity of the given resolve info. The intent starts a new task, as
     * it may be started from the application context.
     */
    public static Intent createIntent(ResolveInfo resolveInfo, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
