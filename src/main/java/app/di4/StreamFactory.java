package app.di4;

import app.action2.ActionDispatcherFactory;
import app.action2.SourceModeNavigator;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Static-only. Builds an ActionDispatcherFactory from a SourceModeNavigator and rejects a null
 * result.
 */
public abstract class StreamFactory implements Factory {
    public static ActionDispatcherFactory provideStream(SettingsModule instance,
                                                        SourceModeNavigator model) {
        return (ActionDispatcherFactory) ProvisionChecks.checkNotNull(instance.provideActionDispatcherFactory(model));
    }
}
