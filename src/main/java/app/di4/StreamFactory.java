/*
 * Abstract, so it is used only through the static provideStream, which hands a SourceModeNavigator
 * to SettingsModule.provideActionDispatcherFactory and throws NullPointerException if the result
 * is null.
 */
package app.di4;

import app.action2.ActionDispatcherFactory;
import app.action2.SourceModeNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StreamFactory implements Factory {
    public static ActionDispatcherFactory provideStream(SettingsModule instance,
                                                        SourceModeNavigator model) {
        return (ActionDispatcherFactory) Preconditions.checkNotNull(instance.provideActionDispatcherFactory(model));
    }
}
