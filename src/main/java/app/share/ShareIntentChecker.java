package app.share;

import android.content.Intent;

import javax.inject.Inject;

/**
 * Tells whether an intent is a share sent to the app (one item or several).
 */
public class ShareIntentChecker {

    @Inject
    public ShareIntentChecker() {
    }

    public boolean isShareIntent(Intent intent) {
        String action = intent.getAction();
        return Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);
    }
}
