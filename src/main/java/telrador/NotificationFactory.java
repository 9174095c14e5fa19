/*
 * Builds the migration notifications on a builder obtained from NotificationHost. Each one opens
 * the app when tapped, cancels itself on tap, and shows its text expanded with BigTextStyle. A
 * failed stage also gets a try-again action whose intent broadcasts RETRY_MIGRATION to
 * MigrationReceiver.
 */
package telrador;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.notify.manager.NotificationHost;
import app.widget.PendingIntentFactory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.migration.model.MigrationReceiver;

class NotificationFactory {
    private final Context context;
    private final NotificationHost notificationHost;

    public NotificationFactory(Context context, NotificationHost notificationHost) {
        this.context = context;
        this.notificationHost = notificationHost;
    }

    /**
     * Request code 0 and a fixed action make every call refer to the same broadcast PendingIntent;
     * before Android 12, FLAG_CANCEL_CURRENT replaces any existing one.
     */
    private PendingIntent createRetryIntent(Context context) {
        // Android 12 and later require an explicit mutability flag
        return PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, MigrationReceiver.class).setAction("RETRY_MIGRATION"),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Each call asks getSessionToken() for a builder. The text is set both as the collapsed line
     * and as the expanded big text.
     */
    private NotificationCompat.Builder newBuilder(String title, String text) {
        return this.notificationHost.getSessionToken().setContentIntent(new PendingIntentFactory(this.context).openApp())
                .setContentTitle(title)
                .setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text);
    }

    Notification buildNotification(MigrationStage migrationStage) {
        NotificationCompat.Builder newBuilder = newBuilder(migrationStage.getTitle(), migrationStage.getText());
        // Only Failed stages get the retry action; every other stage, Completed included, is built
        // plain.
        if (!(migrationStage instanceof MigrationStage.Failed)) {
            return newBuilder.build();
        }
        return newBuilder.addAction(new NotificationCompat.Action(
                        R.drawable.notification_warning,
                        context.getString(R.string.notification_migration_idle_try_again),
                        createRetryIntent(context)))
                .build();
    }

    /**
     * Shown from the start of each job until its first stage replaces it.
     */
    Notification buildStartingNotification() {
        return newBuilder(
                context.getString(R.string.notification_migration_header),
                context.getString(R.string.notification_migration_header_initialization))
                .build();
    }
}
