/*
 * Abstract, so it is used only through its static provideMapper, which passes a Context and
 * SelectionCallback to SettingsModule.provideUploadSettingsTracker and rejects a null tracker with
 * NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.analytics6.UploadSettingsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.callback.SelectionCallback;

public abstract class MapperFactory3 implements Factory {
    public static UploadSettingsTracker provideMapper(SettingsModule instance,
                                                      Context context,
                                                      SelectionCallback callback) {
        return (UploadSettingsTracker) Preconditions.checkNotNull(instance.provideUploadSettingsTracker(context, callback));
    }
}
