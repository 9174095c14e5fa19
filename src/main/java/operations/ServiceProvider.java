/*
 * Dagger factory that builds a new FileSystemOperationProgressStorage from the Context its
 * provider returns on each get call. The static create does the same for a Context already in
 * hand.
 */
package operations;

import dagger.internal.Factory;

import android.content.Context;

public final class ServiceProvider implements Factory{
    private final javax.inject.Provider contextProvider;

    public ServiceProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ServiceProvider of(javax.inject.Provider contextProvider) {
        return new ServiceProvider(contextProvider);
    }

    @Override
    public FileSystemOperationProgressStorage get() {
        return create((Context) contextProvider.get());
    }

    public static FileSystemOperationProgressStorage create(Context context) {
        return new FileSystemOperationProgressStorage(context);
    }
}
