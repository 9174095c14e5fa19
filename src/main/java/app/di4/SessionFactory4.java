/*
 * Abstract, offering only the static provideSession, which passes a Context and SelectionCallback
 * to SettingsModule.provideLifecycleCallbacks and throws NullPointerException if the callbacks
 * come back null.
 */
package app.di4;

import android.content.Context;

import app.lifecycle3.LifecycleCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.callback.SelectionCallback;

public abstract class SessionFactory4 implements Factory {
    public static LifecycleCallbacks provideSession(SettingsModule instance,
                                                    Context context,
                                                    SelectionCallback callback) {
        return (LifecycleCallbacks) Preconditions.checkNotNull(instance.provideLifecycleCallbacks(context, callback));
    }
}
