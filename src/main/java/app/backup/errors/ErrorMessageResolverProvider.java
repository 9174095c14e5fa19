package app.backup.errors;

import injection.Provider;

import android.content.Context;

/**
 * Builds a new resolver on every get(), using whatever context the provider returns at that
 * moment.
 */
public final class ErrorMessageResolverProvider implements Provider<ErrorMessageResolver> {
    private final providers.Provider<Context> contextProvider;
    @Override
    public ErrorMessageResolver get() {
        return newResolver(contextProvider.get());
    }

    public ErrorMessageResolverProvider(providers.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    public static ErrorMessageResolverProvider create(providers.Provider<Context> contextProvider) {
        return new ErrorMessageResolverProvider(contextProvider);
    }

    /**
     * Static factory usable without a provider instance.
     */
    public static ErrorMessageResolver newResolver(Context context) {
        return new ErrorMessageResolver(context);
    }
}
