package app.notification.progress;

import app.jobs.JobProgressBundle;
import app.modules.ProviderBinding;

/**
 * Whether a job progress notification is shown (the shouldDisplayNotificationPredicate of
 * ProgressUpdaterFactory and NotificationUpdater): only while the progress counts any job.
 */
public final class ShouldDisplayNotificationPredicate implements ProviderBinding {
    @Override
    public boolean test(Object item) {
        return ((JobProgressBundle) item).getTotal() > 0;
    }
}
