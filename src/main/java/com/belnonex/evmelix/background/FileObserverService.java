/*
 * Watches the sync folder on disk and uploads files that are written or moved into it once they
 * stop changing. onStartCommand replaces all watchers with one DirectoryWatcher per directory it
 * lists; each watcher adds a watcher for a newly created subdirectory and drops itself when its
 * own directory moves away. Close-write and moved-to events for existing, visible files not marked
 * through markCreatedByApp or markDeletedByApp go to a single-thread executor. That executor runs
 * queueFileCheck, which posts a five-second debounced PendingFileCheck on the main thread. When
 * the check fires, it hands the file to ProgressDisplayViewService for upload, and upload errors
 * show a sync-error message.
 */
package com.belnonex.evmelix.background;

import app.access.BackgroundJob;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.common.ErrorNotifier;
import app.common.FilePathHelper;

import app.crypto.FileProcessingManager;

import app.di2.AppComponent;

import app.logging.EventLogger;
import app.logging.ProgressListener;

import app.model.FileInfo2;

import app.remote.api.RemoteFileService;

import app.service2.ServiceRequester;

import app.storage3.FileStorage;
import app.storage3.RemoteStorage;

import app.util3.PathUtils;

import session.AccountManager;

import settings.keys.PathProvider;

import android.app.Service;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileObserverService extends Service {
    /**
     * Weak, so the static handle does not keep a destroyed service alive; it is set in onCreate
     * and read by getInstance.
     */
    private static WeakReference<FileObserverService> instance;
    /**
     * One thread runs the queueFileCheck calls in the order the events arrived, away from the
     * observer's own callback thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by absolute directory path; Hashtable methods are synchronized, so observer callbacks
     * can add and remove entries while other threads iterate or clear.
     */
    private final Hashtable<String, DirectoryWatcher> watchers = new Hashtable<>();
    /**
     * Each entry suppresses one later event for that path, because onEvent removes the entry as it
     * checks it.
     */
    private final List<String> deletedByAppPaths = Collections.synchronizedList(new ArrayList<>());
    /**
     * Entries suppress every event for the path, because onEvent only tests membership; they stay
     * until stopAllWatchers clears the list.
     */
    private final List<String> createdByAppPaths = Collections.synchronizedList(new ArrayList<>());
    /**
     * Debounce table keyed by the pathMapper key, with at most one pending check per key; code
     * synchronizes on the map itself around compound updates.
     */
    private final Map<String, PendingFileCheck> pendingScans = new Hashtable<>();
    /**
     * Checks are posted to the main looper, and removeCallbacks must go through this same handler
     * to cancel them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These fields are package-private so FileObserverServiceInjector can assign them; they must
     * be set before onStartCommand runs or any event arrives.
     */
    FileProcessingManager ignoreRules;
    ApiClientWrapper preferences;
    FileStorage pathMapper;
    RemoteStorage fileLookup;
    RemoteFileService fileStateStore;
    PathProvider syncSettings;
    ErrorNotifier notifier;
    ServiceRequester serviceProvider;
    FileObserverServiceManager watcherControl;
    /**
     * Passed to every upload and to applyFilter; setListener replaces it, and stopAllWatchers
     * resets it to null.
     */
    private EventLogger listener;
    /**
     * Only onError acts, showing the sync-error string; start, progress and completion are
     * ignored.
     */
    private final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onStart(BackgroundJob backgroundJob) {
        }

        @Override
        public void onProgress(BackgroundJob backgroundJob, long bytes, long total) {
        }

        @Override
        public void onError(BackgroundJob backgroundJob, Throwable error) {
            FileObserverService.this.notifier.showResource(R.string.settings_sync_error);
        }

        @Override
        public void onComplete(BackgroundJob backgroundJob) {
        }
    };

    /**
     * A FileObserver covers a single directory, so each subdirectory needs its own watcher.
     */
    public class DirectoryWatcher extends FileObserver {
        private final String path;

        public DirectoryWatcher(String path) {
            // CLOSE_WRITE | MOVED_TO | CREATE | MOVE_SELF
            super(path, 2440);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String name) {
            // Events give the name relative to the watched directory, so the full path is rebuilt
            // from it.
            final String fullPath = this.path + File.separator + name;
            // Close-write (8) and moved-to (128) are the upload candidates in the else branch; any
            // other event only maintains the watcher tree.
            if (event != 8 && event != 128) {
                // Masking with ALL_EVENTS strips extra flag bits, so a create of a directory still
                // compares equal to 256.
                if ((event & FileObserver.ALL_EVENTS) == 256) {
                    if (new File(fullPath).isDirectory()) {
                        // Only the new directory gets a watcher here; creating sync/a/b, for
                        // example, registers a watcher under the key sync/a/b.
                        DirectoryWatcher directoryWatcher = new DirectoryWatcher(fullPath);
                        directoryWatcher.startWatching();
                        FileObserverService.this.watchers.put(fullPath, directoryWatcher);
                    }
                } else if (event == 2048) {
                    // On MOVE_SELF the watched directory itself was moved away, so this watcher
                    // stops and removes its own entry.
                    stopWatching();
                    FileObserverService.this.watchers.remove(this.path);
                }
            } else {
                final File file = new File(fullPath);
                // The file may already have been deleted or renamed before the event is handled.
                if (!file.exists()) {
                    return;
                }
                // Hidden files (a leading dot) are never uploaded.
                if (new FileInfo2(name).isHidden()) {
                    return;
                }
                // Changes the app made itself are skipped; remove consumes a delete marker, while
                // a create marker stays in place.
                if (!FileObserverService.this.deletedByAppPaths.remove(fullPath) && !FileObserverService.this.createdByAppPaths.contains(fullPath)) {
                    FileObserverService.this.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            FileObserverService.this.queueFileCheck(file);
                        }
                    });
                }
            }
        }
    }

    private class PendingFileCheck implements Runnable {
        private final File file;
        private final String path;

        public PendingFileCheck(String path, File file) {
            this.path = path;
            this.file = file;
        }

        @Override
        public void run() {
            // The entry is removed first, so a later event for the same key schedules a fresh
            // check instead of trying to cancel this one.
            synchronized (FileObserverService.this.pendingScans) {
                FileObserverService.this.pendingScans.remove(this.path);
            }
            // The file may have vanished during the five-second wait.
            if (!this.file.exists()) {
                return;
            }
            if (!this.file.getName().equals(".nomedia")) {
                // The requested service is cast to ProgressDisplayViewService, which uploads the
                // file with the current listener.
                FileObserverService.this.serviceProvider.withService(service -> displayPendingFile((ProgressDisplayViewService) service));
            }
        }

        private void displayPendingFile(ProgressDisplayViewService service) {
            service.uploadFile(this.file, FileObserverService.this.listener, FileObserverService.this.progressListener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses any bind.
        return null;
    }

    /**
     * Also clears both app-change marker lists and detaches the listener; it runs before watchers
     * are rebuilt and on destroy.
     */
    private void stopAllWatchers() {
        for (Map.Entry<String, DirectoryWatcher> entry : this.watchers.entrySet()) {
            entry.getValue().stopWatching();
        }
        this.watchers.clear();
        this.deletedByAppPaths.clear();
        this.createdByAppPaths.clear();
        setListener(null);
    }

    /**
     * Returns null before the first onCreate, or once the service has been garbage-collected.
     */
    public static FileObserverService getInstance() {
        WeakReference<FileObserverService> weakReference = instance;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    private void attachProgressView(ProgressDisplayViewService viewService) {
        viewService.applyFilter(this.listener);
    }

    /**
     * Example: writes closed at 0 s, 2 s and 4 s each cancel the previous check, so only the check
     * posted at 4 s runs, at 9 s.
     */
    private void queueFileCheck(File file) {
        synchronized (this.pendingScans) {
            // The same key is used for the remote lookup and for the debounce table.
            String keyFor = this.pathMapper.keyFor(file);
            FileInfo2 fileInfo = this.fileLookup.pathOf(keyFor);
            if (fileInfo != null) {
                // When a record exists for the key, a copy carrying the file's current length is
                // passed to renameItem under its own path.
                FileInfo2 resized = fileInfo.withSize(file.length());
                this.fileStateStore.renameItem(resized.getPath(), resized);
            }
            if (this.pendingScans.containsKey(keyFor)) {
                // Cancels the earlier check for this key, which restarts the quiet period.
                this.mainHandler.removeCallbacks(this.pendingScans.get(keyFor));
            }
            // Debounce: the file is checked once it has been quiet for five seconds
            PendingFileCheck pendingFileCheck = new PendingFileCheck(keyFor, file);
            this.pendingScans.put(keyFor, pendingFileCheck);
            this.mainHandler.postDelayed(pendingFileCheck, 5000L);
        }
    }

    private static void setInstance(FileObserverService fileObserverService) {
        instance = new WeakReference<>(fileObserverService);
    }

    /**
     * A path added here is never queued by onEvent until stopAllWatchers clears the list.
     */
    public void markCreatedByApp(String path) {
        this.createdByAppPaths.add(path);
    }

    public void markDeletedByApp(String path) {
        this.deletedByAppPaths.add(path);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        // The fields must be filled here, before onStartCommand reads syncSettings and
        // watcherControl.
        AppComponent.from(this).injectFileObserverService(this);
    }

    @Override
    public void onDestroy() {
        stopAllWatchers();
        // Reports the service as no longer running once watching stops.
        this.watcherControl.setServiceRunning(false);
        // Shutdown runs after stopAllWatchers, so no watcher submits work to an executor that has
        // already shut down.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without mounted storage or an active session there is nothing to sync; with START_NOT_STICKY
        // the system does not restart it.
        if (!FilePathHelper.isExternalMounted() || !AccountManager.getInstance().getSession().isActive()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Earlier watchers are dropped first, so a repeated start does not leave duplicate
        // observers on the same directories.
        stopAllWatchers();
        File rootDirectory = PathUtils.resolveDirectory(this.syncSettings.getSyncFolder());
        List<File> directories = PathUtils.listDirectories(rootDirectory);
        // The root is added to the listed directories so that it is watched as well.
        directories.add(rootDirectory);
        for (File file : directories) {
            DirectoryWatcher directoryWatcher = new DirectoryWatcher(file.getAbsolutePath());
            directoryWatcher.startWatching();
            this.watchers.put(file.getAbsolutePath(), directoryWatcher);
        }
        // Reports the service as running, so callers do not start it a second time.
        this.watcherControl.setServiceRunning(true);
        // With START_STICKY the system restarts the service if it is killed.
        return START_STICKY;
    }

    /**
     * The new listener is also pushed to the view service through applyFilter; passing null, as
     * stopAllWatchers does, clears it there too.
     */
    public void setListener(EventLogger eventLogger) {
        this.listener = eventLogger;
        this.serviceProvider.withService(service -> attachProgressView((ProgressDisplayViewService) service));
    }
}
