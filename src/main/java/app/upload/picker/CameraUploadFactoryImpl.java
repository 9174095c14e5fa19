package app.upload.picker;

import Ap.f_2;
import Ap.i_2;

import app.access.BackgroundJob;
import app.upload.jobs.TimedItem;

/**
 * Despite its name, this factory produces FilePickerUploadJob instances from
 * FilePickerUploadJobInfo items.
 */
public final class CameraUploadFactoryImpl implements CameraUploadFactory {
    private final CameraUploadProvider delegate;

    CameraUploadFactoryImpl(final CameraUploadProvider delegate) {
        this.delegate = delegate;
    }

    public static i_2 createFactoryProvider(final CameraUploadProvider delegate) {
        return f_2.a(new CameraUploadFactoryImpl(delegate));
    }

    @Override
    public BackgroundJob create(final TimedItem item) {
        // Only FilePickerUploadJobInfo items may be routed here; any other TimedItem fails the
        // cast with ClassCastException.
        return this.createJob((FilePickerUploadJobInfo) item);
    }

    public FilePickerUploadJob createJob(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        return this.delegate.injectJob(filePickerUploadJobInfo);
    }
}
