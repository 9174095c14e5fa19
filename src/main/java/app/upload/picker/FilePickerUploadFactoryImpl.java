/*
 * Adapts FilePickerUploadProvider to FilePickerUploadFactory: create casts the incoming TimedItem
 * to FilePickerUploadJobInfo and returns the FilePickerFolderUpload that injectUpload builds and
 * injects. createFactoryProvider wraps a single adapter in a Dagger InstanceFactory.
 */
package app.upload.picker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.access.BackgroundJob;
import app.upload.jobs.TimedItem;

import com.belnonex.evmelix.document_provider.upload.job.FilePickerFolderUpload;

public final class FilePickerUploadFactoryImpl implements FilePickerUploadFactory {
    private final FilePickerUploadProvider delegate;

    FilePickerUploadFactoryImpl(final FilePickerUploadProvider delegate) {
        this.delegate = delegate;
    }

    public static Provider createFactoryProvider(final FilePickerUploadProvider delegate) {
        return InstanceFactory.create(new FilePickerUploadFactoryImpl(delegate));
    }

    @Override
    public BackgroundJob create(final TimedItem item) {
        // A TimedItem of any other type fails here with ClassCastException.
        return this.createUpload((FilePickerUploadJobInfo) item);
    }

    public FilePickerFolderUpload createUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        return this.delegate.injectUpload(filePickerUploadJobInfo);
    }
}
