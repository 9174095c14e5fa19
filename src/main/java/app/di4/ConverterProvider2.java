package app.di4;

import app.analytics7.AppLifecycleListener;

import ui.callback.SelectionCallback;

/**
 * Factory that builds an AppLifecycleListener from a ViewProviderModule and a SelectionCallback.
 */
public final class ConverterProvider2
    implements Ap.e_2 {

    private final ViewProviderModule converterComponent;

    private final Qr.a_2 inputProvider;

    public ConverterProvider2(ViewProviderModule converterComponent,
            Qr.a_2 inputProvider) {
        this.converterComponent = converterComponent;
        this.inputProvider = inputProvider;
    }

    public static ConverterProvider2 create(ViewProviderModule converterComponent,
            Qr.a_2 inputProvider) {
        return new ConverterProvider2(converterComponent, inputProvider);
    }

    /**
     * Static entry point, so callers holding the module and input can skip building a factory.
     */
    public static AppLifecycleListener provideConverter(ViewProviderModule instance,
            SelectionCallback input) {
        return Ap.h_2.d(instance.createEventTracker(input));
    }

    @Override
    public AppLifecycleListener get() {
        // inputProvider is asked again on every call; nothing is cached in this class.
        return provideConverter(converterComponent, (SelectionCallback) inputProvider.get());
    }
}
