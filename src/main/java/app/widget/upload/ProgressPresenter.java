/*
 * Shows a horizontal progress dialog for one named upload and reports how that upload ends.
 * start() subscribes to the event bus. Each event is filtered to upload tasks whose file name
 * equals the one given at construction. Its state then either shows and advances the dialog, or
 * dismisses it and calls the matching TextActionListener method. stop() disposes the subscription
 * and ends delivery.
 */
package app.widget.upload;

import android.app.ProgressDialog;
import android.content.Context;

import app.di2.AppComponent;
import app.download.AbstractUploadTask;
import app.download6.DownloadTask;
import app.events6.EventSourceFactory;
import app.events6.UploadAndShareFileEvent;
import app.ui.progress2.SafeProgressDialog;
import app.upload5.TextActionListener;

import com.belnonex.evmelix.R;

import io.reactivex.rxjava3.disposables.Disposable;

public class ProgressPresenter {
    /**
     * Package-visible so ProgressPresenterInjector can set it; start() dereferences it, so it must
     * be set before start() runs.
     */
    EventSourceFactory eventBus;

    private final Context context;
    private final String fileName;
    private final TextActionListener listener;
    private final ProgressDialog progressDialog;
    /**
     * Preset with Disposable.disposed() so that calling stop() before start() does not dereference null.
     */
    private Disposable subscription = Disposable.disposed();

    public ProgressPresenter(Context context, String fileName, TextActionListener listener) {
        AppComponent.from(context).injectToScreen(this);
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
        this.progressDialog = createProgressDialog();
    }

    private String buildTitle(String fileName) {
        return String.format("%s : %s", context.getString(R.string.progress_title_upload), fileName);
    }

    private ProgressDialog createProgressDialog() {
        SafeProgressDialog progressDialog = new SafeProgressDialog(context);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // With both flags off, neither the back key nor an outside touch closes the dialog; only a
        // finished, failed or canceled upload dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    private void dismissDialog() {
        progressDialog.dismiss();
    }

    private void handleState(DownloadTask task) {
        // States not listed in the switch are ignored, so the dialog stays as it is.
        switch (task.getState()) {
            case IN_PROGRESS:
                showDialog(task);
                updateProgress(task);
                break;
            case LOADED:
                dismissDialog();
                listener.onUploadFinished(task.getFileName());
                break;
            case FAILED:
                dismissDialog();
                listener.onUploadFailed(task.getFileName());
                break;
            case CANCELED:
                dismissDialog();
                listener.onUploadCanceled(task.getFileName());
                break;
        }
    }

    private void onEvent(UploadAndShareFileEvent event) {
        DownloadTask task = event.getTask();
        // Events for non-upload requests, or for uploads of another file, are dropped; the name
        // check is an exact, case-sensitive String.equals.
        boolean isUploadTask = task.getRequest() instanceof AbstractUploadTask;
        boolean isSameFile = task.getFileName().equals(fileName);
        if (isUploadTask && isSameFile) {
            handleState(task);
        }
    }

    private void showDialog(DownloadTask task) {
        // The title is set only while the dialog is hidden, so repeated progress events do not
        // rebuild it.
        if (!progressDialog.isShowing()) {
            progressDialog.setTitle(buildTitle(task.getFileName()));
            progressDialog.show();
        }
    }

    private void updateProgress(DownloadTask task) {
        long bytesDownloaded = task.getBytesDownloaded();
        long totalBytes = task.getTotalBytes();
        // Skipping zero values avoids dividing by zero; with 512 of 2048 bytes, 100 * 512 / 2048
        // gives 25 in long arithmetic before the int cast.
        if (bytesDownloaded != 0 && totalBytes != 0) {
            int progress = (int) (100 * bytesDownloaded / totalBytes);
            progressDialog.setProgress(progress);
        }
    }

    public void start() {
        subscription = eventBus.subscribe(event -> onEvent(event));
    }

    public void stop() {
        subscription.dispose();
    }
}
