package app.suppliers;

import android.app.PendingIntent;

/**
 * Supplies the PendingIntent a notification opens when tapped (DefaultBackupNotificationFactory
 * takes one for the app and one for the backups tab).
 */
public interface IntentSupplier {
    PendingIntent get();
}
