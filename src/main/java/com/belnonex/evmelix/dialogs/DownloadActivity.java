/*
 * Shows a full-screen progress view while the FileInfo passed in the launching intent downloads
 * into the file cache on a background thread, then finishes with a result for the caller. onCreate
 * injects dependencies, builds a DownloadManager and starts a thread running DownloadRunnable,
 * which registers itself as the progress listener and starts the download. Progress, success and
 * error callbacks become Messages for DownloadHandler, which updates the views and sets the result
 * on the activity's thread. A back key or any touch on the root view cancels the download and
 * finishes with RESULT_CANCELED.
 */
package com.belnonex.evmelix.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.ProgressInfo;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IDownloadProgressListener;
import com.belnonex.evmelix.core.predicate.ConnectionProblemPredicate;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.views.view_wrappers.WindowWrapper;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.manager.download.DownloadManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Download activity wiht the progress dialog.
 */
public class DownloadActivity extends BaseSpyableActivity {

    /**
     * Intent extra holding the serialized FileInfo to download, read once in onCreate.
     */
    public static final String FILE_INFO_KEY = "FILE_INFO";
    /**
     * Extra added on success, holding the cache File the download was written to.
     */
    public static final String DOWNLOADED_FILE_INFO_KEY = "DOWNLOADED";
    public static final String FILE_OPERATION_KEY = "OPERATION";
    /**
     * Codes carried in msg.what from the download callbacks to DownloadHandler. IO_ERROR_RESULT is
     * also the activity result code for both failure kinds, distinct from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int PROGRESS_UPDATE_RESULT = 0;
    public static final int END_DOWNLOADING_RESULT = 1;
    public static final int IO_ERROR_RESULT = 2;
    public static final int NO_INTERNET_CONNECTION = 3;
    @Inject
    FileCacheManager cacheManager;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> tracker;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private FileInfo file;
    private File downloadedFile;
    /**
     * Set by a cancel and read by the handler, so a success or error message processed after a
     * cancel does not replace the canceled result.
     */
    private boolean isDownloadCanceled = false;
    private ViewGroup rlRoot;
    private TextView tvTitle;
    /**
     * Built during construction, so its DownloadHandler binds to the looper of the thread that
     * constructs the activity.
     */
    private final Runnable downloadRunnable = new DownloadRunnable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        configureView();
        // Injection must come before fileInfoDecorator is used below and before the worker thread
        // touches cacheManager.
        AppComponent.from(this).inject(this);
        final WindowWrapper windowWrapper = new WindowWrapper(getWindow());
        windowWrapper.setFullScreenSystemUiVisibility();
        windowWrapper.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        windowWrapper.preventTapjackingVulnerability();
        // The cast expects the extra to have been stored as a FileInfo; the title, the cache
        // lookup and the download all use this value.
        file = (FileInfo) getIntent().getSerializableExtra(FILE_INFO_KEY);
        // Title is the decorated display name, a space, then the downloading string resource.
        tvTitle.setText(String.format("%s %s",
                fileInfoDecorator.getDisplayName(file),
                getString(R.string.downloading)));
        rlRoot.setOnTouchListener(onTouchListener);

        // Must exist before the thread starts, because run() and both cancel paths dereference
        // downloadManager.
        downloadManager = new DownloadManager(apiClientWrapper, getFileGatewayFactory);
        new Thread(downloadRunnable, "Download activity  thread").start();
    }

    private void configureView() {
        tvProgress = findViewById(R.id.tvProgress);
        tvTitle = findViewById(com.belnonex.evmelix.R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        rlRoot = findViewById(R.id.rlRoot);
    }

    /**
     * Any touch on the root view cancels; returning false does not consume the event.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            stopDownloadingAndFinishActivity();
            return false;
        }
    };

    /**
     * Sets the flag before finish so later handler messages see the cancel; the result copies the
     * launching intent so the caller gets its extras back.
     */
    private void stopDownloadingAndFinishActivity() {
        downloadManager.cancel();
        isDownloadCanceled = true;
        setResult(Activity.RESULT_CANCELED, new Intent(getIntent()));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Map<String, String> param = new HashMap<>();
        param.put("ca1", FileUtils.getExtension(file));
    }

    private DownloadManager downloadManager;

    /**
     * Back cancels the download and reports the key as handled; any other key falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                stopDownloadingAndFinishActivity();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    /**
     * True leads to NO_INTERNET_CONNECTION, false to IO_ERROR_RESULT; the handler ends both the
     * same way.
     */
    private boolean isConnectionProblem(Throwable throwable) {
        ConnectionProblemPredicate predicate = new ConnectionProblemPredicate();
        return predicate.satisfied(throwable);
    }

    /**
     * Is both the worker body and the progress listener, so every download event funnels into one
     * handler.
     */
    public class DownloadRunnable implements Runnable, IDownloadProgressListener {

        private final DownloadHandler handler = new DownloadHandler(DownloadActivity.this);

        // Download progress callback.
        @Override
        public void onDownloadProgress(ProgressInfo info) {
            // Forwards progress as a Message so view updates run on the handler's thread, not the
            // caller's.
            final Message message = new Message();
            message.what = PROGRESS_UPDATE_RESULT;
            message.obj = info;
            handler.sendMessage(message);
        }

        @Override
        public void run() {
            // Registered before the download starts so progress from this download reaches the
            // listener.
            downloadManager.setProgressListener(this);
            // The cache manager picks the target File; on success this same object becomes
            // downloadedFile.
            final File cacheFile = cacheManager.cacheFile(file);

            downloadManager.downloadFile(file, cacheFile, false, result -> {
                // Assigned before the END message is sent, so the handler reads the finished file.
                downloadedFile = cacheFile;
                handler.sendEmptyMessage(END_DOWNLOADING_RESULT);
            }, error -> {
                // An error is reported only when the loader status is NONE; for any other status
                // no message is sent and this callback does not finish the activity.
                if (downloadManager.getStatus() == AbstractPausingLoader.LoaderStatus.NONE)
                    handler.sendEmptyMessage(
                            isConnectionProblem(error) ? NO_INTERNET_CONNECTION : IO_ERROR_RESULT);
            });
        }
    }

    /**
     * Static and holding the activity weakly, so queued messages don't keep a finished activity
     * reachable; once it is collected, messages are dropped.
     */
    static class DownloadHandler extends Handler {
        private final WeakReference<DownloadActivity> activity;

        DownloadHandler(DownloadActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadActivity act = getActivity();
            if (act != null) {
                switch (msg.what) {
                    case END_DOWNLOADING_RESULT:
                        // If a cancel came first, the result stays RESULT_CANCELED and
                        // downloadedFile is not reported.
                        if (act.isDownloadCanceled)
                            act.setResult(Activity.RESULT_CANCELED, new Intent(act.getIntent()));
                        else {
                            // The extra goes on the activity's own intent, which is then copied,
                            // so the result carries the original extras plus the file.
                            act.getIntent().putExtra(DOWNLOADED_FILE_INFO_KEY, act.downloadedFile);
                            act.setResult(Activity.RESULT_OK, new Intent(act.getIntent()));
                        }
                        act.finish();
                        break;
                    case PROGRESS_UPDATE_RESULT:
                        final ProgressInfo progressInfo = (ProgressInfo) msg.obj;
                        // Integer percent computed in long arithmetic: 512 of 2048 bytes gives
                        // 51200/2048 = 25, and 2047 of 2048 gives 99, so 100 appears only when
                        // both sizes are equal.
                        int progress = (int) (progressInfo.downloadedSize * 100L / progressInfo.totalSize);
                        act.progressBar.setProgress(progress);
                        act.tvProgress.setVisibility(View.VISIBLE);
                        // '%%' prints a literal percent sign, so 25 shows as "25%" followed by two
                        // spaces and the downloaded/total sizes.
                        act.tvProgress.setText(
                                String.format("%s%%  %s/%s",
                                        progress,
                                        EvmeLixSpecificStringUtils.getSizeInString(progressInfo.downloadedSize, act),
                                        EvmeLixSpecificStringUtils.getSizeInString(progressInfo.totalSize, act)));
                        break;
                    // Both failures finish with result code IO_ERROR_RESULT (2); after a cancel,
                    // the RESULT_CANCELED set earlier is kept.
                    case NO_INTERNET_CONNECTION:
                    case IO_ERROR_RESULT:
                        if (!act.isDownloadCanceled)
                            act.setResult(IO_ERROR_RESULT, new Intent(act.getIntent()));
                        act.finish();
                        break;
                }
            }
        }

        private DownloadActivity getActivity() {
            return activity.get();
        }
    }
}
