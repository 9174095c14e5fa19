/*
 * Produces an AppLifecycleListener by handing a SelectionCallback to
 * ViewProviderModule.createEventTracker. The module is held directly as one fixed instance, while
 * the callback comes from a provider that is resolved on each get(). As a result, every listener
 * this factory builds goes through the same module object.
 */
package app.di4;

import app.analytics7.AppLifecycleListener;

import ui.callback.SelectionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterProvider2
    implements Factory {

    private final ViewProviderModule converterComponent;

    private final Provider inputProvider;

    public ConverterProvider2(ViewProviderModule converterComponent,
            Provider inputProvider) {
        this.converterComponent = converterComponent;
        this.inputProvider = inputProvider;
    }

    public static ConverterProvider2 create(ViewProviderModule converterComponent,
            Provider inputProvider) {
        return new ConverterProvider2(converterComponent, inputProvider);
    }

    public static AppLifecycleListener provideConverter(ViewProviderModule instance,
            SelectionCallback input) {
        return Preconditions.checkNotNullFromProvides(instance.createEventTracker(input));
    }

    @Override
    public AppLifecycleListener get() {
        // inputProvider must supply a SelectionCallback; any other type fails the cast with
        // ClassCastException before the module is reached.
        return provideConverter(converterComponent, (SelectionCallback) inputProvider.get());
    }
}
