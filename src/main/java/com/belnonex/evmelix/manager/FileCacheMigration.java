/*
 * Moves an older cache folder, found directly under the external storage root with pathProvider's
 * cache storage folder name, into the folder at pathProvider's cache folder path, then runs the
 * registered completion actions. migrate asks shouldStartMigration, runs the copy on the RxJava io
 * scheduler, and both its success and error paths clear migrationIsInProgress and call
 * notifyOnCompleteActions. When no migration is needed, the actions run at once on the calling
 * thread, so an action must be registered before migrate is called to be sure it runs.
 */
package com.belnonex.evmelix.manager;

import android.os.Environment;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileCacheMigration {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FileCacheMigration INSTANCE;
    /**
     * Set before the copy starts and cleared in both subscribe callbacks; while it is true,
     * shouldStartMigration refuses a second run.
     */
    private boolean migrationIsInProgress = false;
    /**
     * Copy-on-write, so notifyOnCompleteActions iterates a snapshot and an action may remove
     * itself while it runs.
     */
    private final CopyOnWriteArrayList<Action> onCompleteActions = new CopyOnWriteArrayList<>();

    private FileCacheMigration() {
    }

    public boolean isMigrationInProgress() {
        return migrationIsInProgress;
    }

    public static FileCacheMigration getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FileCacheMigration();
        }
        return INSTANCE;
    }

    public void addOnCompleteMigrationAction(Action action) {
        // A duplicate registration, by equals, is ignored, so each action runs once per
        // notification.
        if (!onCompleteActions.contains(action)) {
            onCompleteActions.add(action);
        }
    }

    public void removeOnCompleteMigrationAction(Action action) {
        onCompleteActions.remove(action);
    }

    public void notifyOnCompleteActions() {
        for (Action action : onCompleteActions) {
            action.execute();
        }
    }

    public void migrate(final EvmelixPathProvider pathProvider) {
        if (shouldStartMigration(pathProvider)) {
            migrationIsInProgress = true;
            // subscribeOn below puts the whole chain, including the external storage lookup, on
            // the io scheduler.
            Observable.just(true)
                    .flatMap(b -> Observable.just(Environment.getExternalStorageDirectory().toString()))
                    .map(rootPath -> new File(rootPath + File.separator + pathProvider.getCacheStorageFolderName()))
                    .flatMap(oldCacheDir -> {
                        // An IOException thrown by copyDirectory here reaches the error callback,
                        // which still clears the flag and notifies.
                        if (oldCacheDir.exists()) {
                            copyDirectory(oldCacheDir, getAndCreateCacheDirFolderForMigration(pathProvider));
                            // copyDirectory has already deleted each copied source file; this then
                            // attempts to delete the old root folder itself.
                            oldCacheDir.delete();
                        }
                        return Observable.just(true);
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            b -> {
                                migrationIsInProgress = false;
                                notifyOnCompleteActions();
                            }, e -> {
                                migrationIsInProgress = false;
                                notifyOnCompleteActions();
                            }
                    );
        } else {
            notifyOnCompleteActions();
        }
    }


    private File getAndCreateCacheDirFolderForMigration(final EvmelixPathProvider pathProvider) {
        final File evmelixCacheFolder = new File(pathProvider.getCacheFolderPath());
        evmelixCacheFolder.mkdirs();
        return evmelixCacheFolder;
    }

    /**
     * Migration is wanted only when none is running and the new cache folder holds no entry named
     * getCacheRootFolderName. Building that folder through getAndCreateCacheDirFolderForMigration
     * creates it as a side effect. Once such an entry exists there, later calls only notify.
     */
    private boolean shouldStartMigration(final EvmelixPathProvider pathProvider) {
        return !migrationIsInProgress &&
                getAndCreateCacheDirFolderForMigration(pathProvider)
                        .list(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                return name.equals(pathProvider.getCacheRootFolderName());
                            }
                        })
                        .length == 0;
    }

    /**
     * Recursively mirrors srcDir into dstDir. Directories are recreated, with an IOException if
     * mkdirs fails, and each file is streamed in 1024-byte chunks before its source is deleted.
     */
    private void copyDirectory(File srcDir, File dstDir) throws IOException {
        if (srcDir.isDirectory()) {
            if (!dstDir.exists() && !dstDir.mkdirs()) {
                throw new IOException("Cannot create dir " + dstDir.getAbsolutePath());
            }
            for (String aChild : srcDir.list()) {
                copyDirectory(new File(srcDir, aChild), new File(dstDir, aChild));
            }
        } else {
            // Missing parent folders are created, so a top-level call with a plain file also
            // works.
            File parentFile = dstDir.getParentFile();
            if (parentFile != null && (!parentFile.exists()) && !parentFile.mkdirs()) {
                throw new IOException("Cannot create dir " + parentFile.getAbsolutePath());
            }

            try (
                    InputStream in = new FileInputStream(srcDir);
                    OutputStream out = new FileOutputStream(dstDir)) {

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            // Reached only after try-with-resources has closed both streams without an exception,
            // so a failed copy keeps its source.
            srcDir.delete();
        }
    }
}
