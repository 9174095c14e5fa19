/*
 * Provider that builds a new UriToFileNameTransformation around a UriResolver taken from the
 * delegate provider on every get call.
 */
package app.upload.naming;

import javax.inject.Provider;

import app.files.ui.UriResolver;

public final class SchedulerProvider implements Provider {
    private final javax.inject.Provider<UriResolver> delegateProvider;

    public SchedulerProvider(javax.inject.Provider<UriResolver> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static SchedulerProvider of(javax.inject.Provider<UriResolver> delegateProvider) {
        return new SchedulerProvider(delegateProvider);
    }

    /**
     * Static construction helper used by get; callers already holding a UriResolver can use it
     * directly.
     */
    public static UriToFileNameTransformation createScheduler(UriResolver uriResolver) {
        return new UriToFileNameTransformation(uriResolver);
    }

    @Override // crypto.Provider
    public UriToFileNameTransformation get() {
        return createScheduler(this.delegateProvider.get());
    }
}
