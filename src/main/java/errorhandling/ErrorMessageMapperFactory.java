/*
 * Supplies ErrorMessageMapper instances from two injected providers: get() pulls a Context and a
 * ThrowableFormatter and passes them to newInstance, which builds a new mapper on every call. The
 * static create and newInstance serve wiring code that holds either providers or already-resolved
 * values.
 */
package errorhandling;

import javax.inject.Provider;

import android.content.Context;

import app.errors4.ThrowableFormatter;


public final class ErrorMessageMapperFactory implements Provider {
    private final Provider contextProvider;
    private final Provider fallbackProvider;

    public ErrorMessageMapperFactory(Provider contextProvider, Provider fallbackProvider) {
        this.contextProvider = contextProvider;
        this.fallbackProvider = fallbackProvider;
    }

    public static ErrorMessageMapperFactory create(Provider contextProvider, Provider fallbackProvider) {
        return new ErrorMessageMapperFactory(contextProvider, fallbackProvider);
    }

    public static ErrorMessageMapper newInstance(Context context, ThrowableFormatter throwableFormatter) {
        return new ErrorMessageMapper(context, throwableFormatter);
    }

    @Override
    public ErrorMessageMapper get() {
        // Both provider results are cast without a check, so a provider of the wrong type fails
        // here with ClassCastException, not at construction.
        return newInstance((Context) this.contextProvider.get(), (ThrowableFormatter) this.fallbackProvider.get());
    }
}
