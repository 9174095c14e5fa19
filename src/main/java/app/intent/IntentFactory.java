package app.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.model.FileInfo2;

/**
 * Builds intents aimed at one activity the package manager has already resolved, and the send
 * intents of the share screens.
 */
public final class IntentFactory {

    private static final String TEXT_TYPE = "text/plain";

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
