/*
 * Dagger factory for ErrorMessageResolver: each get() asks the Context provider for a Context and
 * builds a new resolver, so this factory never hands out a shared instance. The static create and
 * newResolver build the factory or a resolver without needing an existing factory.
 */
package app.backup.errors;

import dagger.internal.Factory;

import android.content.Context;

public final class ErrorMessageResolverProvider implements Factory<ErrorMessageResolver> {
    private final javax.inject.Provider<Context> contextProvider;
    @Override
    public ErrorMessageResolver get() {
        return newResolver(contextProvider.get());
    }

    public ErrorMessageResolverProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    public static ErrorMessageResolverProvider create(javax.inject.Provider<Context> contextProvider) {
        return new ErrorMessageResolverProvider(contextProvider);
    }

    public static ErrorMessageResolver newResolver(Context context) {
        return new ErrorMessageResolver(context);
    }
}
