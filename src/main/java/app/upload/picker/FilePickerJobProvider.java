package app.upload.picker;

import Ap.e_2;

import Qr.a_2;

import app.factories.KeyedJobFactory;

/**
 * Provides a new FilePickerUploadListener on each get, built over the KeyedJobFactory resolved at
 * that moment.
 */
public final class FilePickerJobProvider implements e_2 {
    private final a_2 delegate;

    public FilePickerJobProvider(final a_2 delegate) {
        this.delegate = delegate;
    }

    public static FilePickerJobProvider of(final a_2 provider) {
        return new FilePickerJobProvider(provider);
    }

    public static FilePickerUploadListener createJob(final KeyedJobFactory keyedJobFactory) {
        return new FilePickerUploadListener(keyedJobFactory);
    }

    @Override
    public FilePickerUploadListener get() {
        return createJob((KeyedJobFactory)this.delegate.get());
    }
}
