/*
 * Collects a CameraUploadJob and a FilePickerWorkerJob into a List through AppModule2.createList.
 * get() takes the CameraUploadJob from sourceProvider and the FilePickerWorkerJob from idProvider
 * on every call. provideList rejects a null list with NullPointerException, while what the list
 * holds and in what order is decided by createList.
 */
package app.di4;

import app.filepicker.notification.FilePickerWorkerJob;
import app.operation.CameraUploadJob;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListProvider
    implements Factory {

    private final Provider sourceProvider;

    private final Provider idProvider;

    public ListProvider(Provider sourceProvider,
            Provider idProvider) {
        this.sourceProvider = sourceProvider;
        this.idProvider = idProvider;
    }

    public static ListProvider create(Provider sourceProvider,
            Provider idProvider) {
        return new ListProvider(sourceProvider, idProvider);
    }

    public static List provideList(CameraUploadJob source, FilePickerWorkerJob id) {
        return Preconditions.checkNotNullFromProvides(AppModule2.createList(source, id));
    }

    @Override
    public List get() {
        return provideList((CameraUploadJob) sourceProvider.get(), (FilePickerWorkerJob) idProvider.get());
    }
}
