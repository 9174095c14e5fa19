/*
 * Adapts CameraUploadProvider to the job-factory interface: create casts the TimedItem to
 * FilePickerUploadJobInfo and hands it to injectJob, which returns an injected
 * FilePickerUploadJob.
 */
package app.upload.picker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.access.BackgroundJob;
import app.upload.jobs.TimedItem;

public final class CameraUploadFactoryImpl implements CameraUploadFactory {
    private final CameraUploadProvider delegate;

    CameraUploadFactoryImpl(final CameraUploadProvider delegate) {
        this.delegate = delegate;
    }

    public static Provider createFactoryProvider(final CameraUploadProvider delegate) {
        return InstanceFactory.create(new CameraUploadFactoryImpl(delegate));
    }

    @Override
    public BackgroundJob create(final TimedItem item) {
        // The cast throws ClassCastException for any TimedItem that is not a
        // FilePickerUploadJobInfo.
        return this.createJob((FilePickerUploadJobInfo) item);
    }

    public FilePickerUploadJob createJob(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        return this.delegate.injectJob(filePickerUploadJobInfo);
    }
}
