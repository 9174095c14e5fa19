package app.di4;

import app.filepicker.notification.FilePickerWorkerJob;
import app.operation.CameraUploadJob;

import java.util.List;

/**
 * Factory for a raw List built from the camera upload and file picker jobs.
 */
public final class ListProvider
    implements Ap.e_2 {

    private final Qr.a_2 sourceProvider;

    private final Qr.a_2 idProvider;

    public ListProvider(Qr.a_2 sourceProvider,
            Qr.a_2 idProvider) {
        this.sourceProvider = sourceProvider;
        this.idProvider = idProvider;
    }

    public static ListProvider create(Qr.a_2 sourceProvider,
            Qr.a_2 idProvider) {
        return new ListProvider(sourceProvider, idProvider);
    }

    /**
     * The List is raw, so element types are not checked at compile time.
     */
    public static List provideList(CameraUploadJob source, FilePickerWorkerJob id) {
        return Ap.h_2.d(AppModule2.createList(source, id));
    }

    @Override
    public List get() {
        // Both providers are read on every call.
        return provideList((CameraUploadJob) sourceProvider.get(), (FilePickerWorkerJob) idProvider.get());
    }
}
