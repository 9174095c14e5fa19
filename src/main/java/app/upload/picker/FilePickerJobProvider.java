/*
 * Dagger Factory that builds a new FilePickerUploadListener on every get, passing it the
 * KeyedJobFactory resolved from its single provider.
 */
package app.upload.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factories.KeyedJobFactory;

public final class FilePickerJobProvider implements Factory {
    private final Provider delegate;

    public FilePickerJobProvider(final Provider delegate) {
        this.delegate = delegate;
    }

    public static FilePickerJobProvider of(final Provider provider) {
        return new FilePickerJobProvider(provider);
    }

    public static FilePickerUploadListener createJob(final KeyedJobFactory keyedJobFactory) {
        return new FilePickerUploadListener(keyedJobFactory);
    }

    @Override
    public FilePickerUploadListener get() {
        // The provider is resolved again on each get, so each new listener receives whatever
        // KeyedJobFactory the binding yields for that call.
        return createJob((KeyedJobFactory)this.delegate.get());
    }
}
