/*
 * Supplies a DeleteJobScheduler built from a Context. get() reads the stored Context provider and
 * hands the value to provideDeleteWorker, which constructs a new scheduler on every call.
 */
package app.delete;

import dagger.internal.Factory;

import android.content.Context;

public final class ContextDeleteWorkerProvider implements Factory {
    private final javax.inject.Provider contextProvider;

    public ContextDeleteWorkerProvider(javax.inject.Provider provider) {
        this.contextProvider = provider;
    }

    public static ContextDeleteWorkerProvider create(javax.inject.Provider provider) {
        return new ContextDeleteWorkerProvider(provider);
    }

    public static DeleteJobScheduler provideDeleteWorker(Context context) {
        return new DeleteJobScheduler(context);
    }

    @Override
    public DeleteJobScheduler get() {
        // The raw provider's value is cast to Context, so a binding of another type fails here
        // with a ClassCastException.
        return provideDeleteWorker((Context) this.contextProvider.get());
    }
}
