package intents;

import android.content.Intent;

/**
 * Reads the follow-up screen that an intent carries under Intent.EXTRA_INTENT, to be opened once
 * the user has logged in.
 */
public final class InstanceHolder {

    public static final InstanceHolder DEFAULT = new InstanceHolder();

    private InstanceHolder() {
    }

    public boolean canHandle(Intent intent) {
        return intent != null && intent.hasExtra(Intent.EXTRA_INTENT);
    }

    public Intent resolve(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
