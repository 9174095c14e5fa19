/*
 * Shares one file with one chosen target app when released. It converts the file to a shareable
 * Uri, builds an intent for the target's ResolveInfo and starts it from the activity.
 */
package app.share4;

import app.files.share.ShareFileUtilsKt;
import app.intent.IntentFactory;
import app.lifecycle2.Releasable;
import app.model.FileInfo2;
import localization.BaseSpyableActivity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;

public class ShareAppAction implements Releasable {

    private final BaseSpyableActivity context;
    private final ResolveInfo resolveInfo;
    private final FileInfo2 actionHandler;
    private final File file;

    public ShareAppAction(BaseSpyableActivity context,
                          ResolveInfo resolveInfo,
                          FileInfo2 actionHandler,
                          File file) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.actionHandler = actionHandler;
        this.file = file;
    }

    @Override
    public void release() {
        // The Uri is made only here at release, so building the list creates no Uris for targets
        // that are never picked.
        Uri shareableUri = ShareFileUtilsKt.fileToShareUri(file, context);
        Intent shareIntent = IntentFactory.createShareIntent(
                resolveInfo,
                actionHandler,
                shareableUri);
        context.startActivityCompat(shareIntent, true);
    }
}
