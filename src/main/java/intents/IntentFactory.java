package intents;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import app.common.FilePathHelper;
import app.model.FileInfo2;

/**
 * Builds the intents aimed at one chosen app: a text to send (the share screen) or a file to view.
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

    /**
     * Views the file behind the uri in the activity of the given resolve info; the type comes from
     * the file's extension, and the app may read and write the uri.
     */
    public static Intent createOpenIntent(ResolveInfo resolveInfo, FileInfo2 fileInfo, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FilePathHelper.getExtension(fileInfo)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        return intent;
    }
}
