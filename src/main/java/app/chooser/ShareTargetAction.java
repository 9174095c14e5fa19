/*
 * Holds one resolved activity and a file name, and on release starts that activity with an Intent
 * that IntentFactory builds from the two.
 */
package app.chooser;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.lifecycle2.Releasable;

import app.intent.IntentFactory;

class ShareTargetAction implements Releasable {
    private final Context context;
    private final ResolveInfo resolveInfo;
    private final String fileName;

    ShareTargetAction(Context context, ResolveInfo resolveInfo, String fileName) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.fileName = fileName;
    }

    @Override
    public void release() {
        // Nothing starts before release is called, and each call starts the activity again.
        context.startActivity(IntentFactory.createIntent(resolveInfo, fileName));
    }
}
