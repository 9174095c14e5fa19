package app.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.model.FileInfo2;

/**
 * Builds the send intents of the share screens: a text to one chosen app, a text through the
 * system chooser, or a file to one chosen app.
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
     * Offers the text to any app that takes it, through the system chooser titled with the given
     * title, and starts the chooser.
     */
    public static Intent createShareIntent(Context context, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TEXT_TYPE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        context.startActivity(chooser);
        return chooser;
    }

    /**
     * Sends the file behind the content uri to the activity of the given resolve info, with read
     * access granted; the type is taken from the file's name.
     */
    public static Intent createShareIntent(ResolveInfo resolveInfo, FileInfo2 file, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeTypeOf(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
