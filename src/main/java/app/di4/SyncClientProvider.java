/*
 * Static provision that passes a BooleanCallbackConfig to SyncModule3.createBooleanCallback and
 * rejects a null BooleanCallback with NullPointerException.
 */
package app.di4;

import app.callback3.BooleanCallback;
import app.callback.BooleanCallbackConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncClientProvider implements Factory {
    public static BooleanCallback provide(SyncModule3 instance, BooleanCallbackConfig config) {
        return (BooleanCallback) Preconditions.checkNotNullFromProvides(instance.createBooleanCallback(config));
    }
}
