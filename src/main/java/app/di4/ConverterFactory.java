/*
 * Makes a RenmeBexObservableFactory by passing a RenmeBexChangeHandler, drawn from the single
 * stored provider, to SyncModule.Companion.createObservableFactory. Each get() repeats the lookup
 * and the call, and a null result raises NullPointerException.
 */
package app.di4;

import app.renmebex.RenmeBexChangeHandler;
import app.renmebex.RenmeBexObservableFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterFactory implements Factory {
    private final Provider provider;

    public ConverterFactory(Provider provider) {
        this.provider = provider;
    }

    public static ConverterFactory create(Provider provider) {
        return new ConverterFactory(provider);
    }

    public static RenmeBexObservableFactory provideInstance(RenmeBexChangeHandler renmeBexChangeHandler) {
        return (RenmeBexObservableFactory) Preconditions.checkNotNullFromProvides(SyncModule.Companion.createObservableFactory(renmeBexChangeHandler));
    }

    @Override
    public RenmeBexObservableFactory get() {
        // The provider must yield a RenmeBexChangeHandler; any other type fails at this cast.
        return provideInstance((RenmeBexChangeHandler) this.provider.get());
    }
}
