/*
 * Saves a new list of auto-upload source folders. loadFiles runs the repository's getFiles and
 * then saveFiles with the given list, subscribed on io. A failure in either step is logged and
 * shown as an unknown-error message on the main thread. Only the most recent load stays
 * subscribed, and its Disposable is handed to the callback when one is set.
 */
package app.files.sync;

import com.belnonex.evmelix.R;
import android.content.Context;

import java.util.List;

import app.builder.RequestBuilderProvider;
import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.FileRepository;
import app.log.Log2;
import callbacks.ResultCallback;
import io.reactivex.rxjava3.disposables.Disposable;

public class FileListLoader {

    private final FileRepository fileRepository;
    private final RequestBuilderProvider requestBuilderProvider;
    private final Context context;
    private ResultCallback callback;
    private Disposable subscription;

    public FileListLoader(FileRepository fileRepository, RequestBuilderProvider requestBuilderProvider, Context context) {
        this.fileRepository = fileRepository;
        this.requestBuilderProvider = requestBuilderProvider;
        this.context = context;
    }

    /**
     * Logs under the class name, then shows the unknown_error message through a fresh builder from
     * requestBuilderProvider. observeOn puts this on the main thread.
     */
    private void showError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
        requestBuilderProvider.createBuilder()
                .setMessage(R.string.unknown_error)
                .setContext(context)
                .show();
    }

    public void loadFiles(List<AutoUploadSourceFolder> files) {
        // Cancels a load that is still running, so that the most recent list is the one written.
        if (subscription != null) {
            subscription.dispose();
        }
        // andThen starts saveFiles only after getFiles completes. An error in getFiles skips the
        // save and goes straight to showError.
        subscription = fileRepository.getFiles()
                .andThen(fileRepository.saveFiles(files))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::showError);
        if (callback != null) {
            callback.onResult(subscription);
        }
    }

}
