/*
 * Builds PendingIntents that open the app on a given tab: each public method passes one key from
 * PendingIntentKeys to createResultIntent, which picks the target screen through getTargetIntent
 * and stores the key as a boolean extra. The target depends on a stored setting, which is read
 * again each time an intent is built.
 */
package com.belnonex.evmelix.activity.pending_intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public final class PendingIntents {

    private final Context context;

    public PendingIntents(Context context) {
        this.context = context;
    }

    public PendingIntent createOpenUploadIntent() {
        return createResultIntent(PendingIntentKeys.SHOW_UPLOAD_TAB);
    }

    public PendingIntent createOpenBackupsIntent() {
        return createResultIntent(PendingIntentKeys.SHOW_BACKUPS_TAB);
    }

    public PendingIntent createOpenAppIntent() {
        return createResultIntent(PendingIntentKeys.OPEN_APP);
    }

    public PendingIntent createOpenFavouriteIntent() {
        return createResultIntent(PendingIntentKeys.SHOW_FAVOURITES_TAB);
    }

    private PendingIntent createResultIntent(final String intentCode) {
        // The request code comes from the current time cut to an int, so intents made at different
        // moments stay distinct under FLAG_UPDATE_CURRENT; two made with the same code would share
        // one PendingIntent, and the later extras would replace the earlier ones.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                getTargetIntent()
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra(intentCode, true),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Intent getTargetIntent() {
        // Until the data protection step is recorded as done, the tap leads to
        // DataProtectionActivity set to continue to the main screen, not straight to MainActivity.
        return ApplicationComponent.from(context).preferenceSettingsManager().dataProtectionHasBeenProceed() ?
                MainActivity.newIntent(context) :
                DataProtectionActivity.createIntentToMainActivity(context);
    }
}
