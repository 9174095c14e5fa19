/*
 * Launches a share to the app described by a ResolveInfo when release() is called. If the
 * ShareTarget reports itself available, its label and the stored ResolveInfo go to IntentFactory,
 * which builds an Intent that is started from the held context. The launch runs through
 * SafeTaskRunner.runOrFallback, with showError as the fallback; showError displays the share-link
 * error string through the RequestBuilderProvider. When the target is unavailable, release() does
 * nothing.
 */
package app.share2;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.builder.RequestBuilderProvider;
import app.lifecycle2.Releasable;
import intents.IntentFactory;
import task.runner.SafeTaskRunner;

public class ShareAction implements Releasable {

    private final Context context;
    private final ResolveInfo resolveInfo;
    private final ShareTarget target;
    private final RequestBuilderProvider toaster;
    private final SafeTaskRunner permissionHandler;

    public ShareAction(Context context, ResolveInfo resolveInfo, ShareTarget target, RequestBuilderProvider toaster, SafeTaskRunner permissionHandler) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.target = target;
        this.toaster = toaster;
        this.permissionHandler = permissionHandler;
    }

    private void startShare(ResolveInfo resolveInfo, String label) {
        Intent shareIntent = IntentFactory.createIntent(resolveInfo, label);
        context.startActivity(shareIntent);
    }

    private void showError() {
        toaster.builder()
                .message(context.getString(R.string.error_share_link))
                .withContext(context)
                .show();
    }

    private void handleClick(ResolveInfo toInfo) {
        if (target.isAvailable()) {
            // The label is read before the runner is called, so the launch uses the label as it
            // was at this moment.
            String label = target.getLabel();
            permissionHandler.runOrFallback(() -> startShare(toInfo, label), this::showError);
        }
    }

    @Override
    public void release() {
        handleClick(resolveInfo);
    }
}
