package defaultcallback;

import callback.RestoreCallback;

/**
 * RestoreCallback that does nothing on either side of the restore.
 */
public final class NoOpStateCallback implements RestoreCallback {
    public static final NoOpStateCallback INSTANCE = new NoOpStateCallback();

    private NoOpStateCallback() {
    }

    @Override
    public void onBeforeRestore() {
    }

    @Override
    public void onAfterRestore() {
    }
}
