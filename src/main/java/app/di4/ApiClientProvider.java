/*
 * Supplies the ServiceModule's network monitor as an AppSettingsNavigator, throwing
 * NullPointerException through Dagger's check if it is null.
 */
package app.di4;

import app.permissions.AppSettingsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory {
    public static AppSettingsNavigator provide(ServiceModule instance) {
        return (AppSettingsNavigator) Preconditions.checkNotNullFromProvides(instance.createNetworkMonitor());
    }
}
