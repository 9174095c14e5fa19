/*
 * Provider that wraps a UriToFileNameTransformation, obtained from its delegate provider on each
 * get, in a new TempFileNameTransformation.
 */
package app.upload.naming;

import javax.inject.Provider;

public final class ExecutorProvider implements Provider {
    private final javax.inject.Provider<UriToFileNameTransformation> delegateProvider;

    public ExecutorProvider(javax.inject.Provider<UriToFileNameTransformation> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static ExecutorProvider of(javax.inject.Provider<UriToFileNameTransformation> delegateProvider) {
        return new ExecutorProvider(delegateProvider);
    }

    /**
     * Static path for building the wrapper when the transformation is already at hand, bypassing
     * the provider.
     */
    public static TempFileNameTransformation createExecutor(UriToFileNameTransformation uriToFileNameTransformation) {
        return new TempFileNameTransformation(uriToFileNameTransformation);
    }

    @Override // crypto.Provider
    public TempFileNameTransformation get() {
        return createExecutor(this.delegateProvider.get());
    }
}
