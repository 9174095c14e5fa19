package app.di4;

import android.content.Context;

import app.analytics6.UploadSettingsTracker;
import inject.Factory;
import inject.ProvisionChecks;
import ui.callback.SelectionCallback;

/**
 * Static-only. Creates an UploadSettingsTracker from a context and a callback, and rejects a null
 * result.
 */
public abstract class MapperFactory3 implements Factory {
    public static UploadSettingsTracker provideMapper(SettingsModule instance,
                                                      Context context,
                                                      SelectionCallback callback) {
        return (UploadSettingsTracker) ProvisionChecks.checkNotNull(instance.provideUploadSettingsTracker(context, callback));
    }
}
