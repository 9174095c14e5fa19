package app.upload.picker;

import Ap.f_2;
import Ap.i_2;

import app.access.BackgroundJob;
import app.upload.jobs.TimedItem;

import com.belnonex.evmelix.document_provider.upload.job.FilePickerFolderUpload;

/**
 * Builds FilePickerFolderUpload jobs from queued items; every dependency comes from the wrapped
 * provider, so each call yields a fresh job.
 */
public final class FilePickerUploadFactoryImpl implements FilePickerUploadFactory {
    private final FilePickerUploadProvider delegate;

    FilePickerUploadFactoryImpl(final FilePickerUploadProvider delegate) {
        this.delegate = delegate;
    }

    public static i_2 createFactoryProvider(final FilePickerUploadProvider delegate) {
        return f_2.a(new FilePickerUploadFactoryImpl(delegate));
    }

    @Override
    public BackgroundJob create(final TimedItem item) {
        // The cast assumes only FilePickerUploadJobInfo items reach this factory; any other
        // TimedItem throws ClassCastException here.
        return this.createUpload((FilePickerUploadJobInfo) item);
    }

    public FilePickerFolderUpload createUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        return this.delegate.injectUpload(filePickerUploadJobInfo);
    }
}
