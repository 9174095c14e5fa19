/*
 * Keeps a live index of the regular files under one directory tree, plus a FileObserver for each
 * directory in it, both keyed by path in concurrent maps. startWatching creates the root if
 * needed, registers it, walks the tree and then calls generateDirectoryIndexFromFileSystem. That
 * rebuild stops and drops every observer registered so far, the root one included, and
 * re-registers whatever the full-tree listing returns. After that, observer callbacks, which
 * Android delivers on its own thread, add created paths and drop paths that were deleted, moved
 * away or no longer exist, while getFilesInObservedDir reads the same map from the caller's
 * thread.
 */
package com.belnonex.evmelix.manager.cache_index;

import android.os.FileObserver;

import com.belnonex.evmelix.core.utils.FileUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FolderIndexRepositoryImpl implements FolderIndexRepository {
    /**
     * Directory observers by path. A FileObserver that is garbage collected stops sending events,
     * so this map also keeps each one alive until a rebuild stops it.
     */
    private final Map<String, CacheFolderIndexObserver> fileObservers = new ConcurrentHashMap();
    /**
     * Regular files only, by absolute path; a later put for the same path simply replaces the
     * entry.
     */
    private final Map<String, File> filesInObservedDirectory = new ConcurrentHashMap();
    private final String pathToObserve;

    public FolderIndexRepositoryImpl(String pathToObserve) {
        this.pathToObserve = pathToObserve;
    }

    /**
     * Depth-first walk: each child is indexed, and a directory is also descended into, so every
     * nested directory gets its own observer.
     */
    private void addNestedFolders(File parent) {
        for (File file : parent.listFiles()) {
            addNewFileOrDirectory(file);
            if (file.isDirectory()) {
                addNestedFolders(file);
            }
        }
    }

    @Override // com.belnonex.evmelix.manager.cache_index.FolderIndexRepository
    public void startWatching() {
        File parent = new File(this.pathToObserve);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // The root observer is keyed by pathToObserve exactly as given, while nested directories
        // are keyed by their absolute path.
        CacheFolderIndexObserver parentObserver = new CacheFolderIndexObserver(this.pathToObserve);
        parentObserver.startWatching();
        this.fileObservers.put(this.pathToObserve, parentObserver);
        addNestedFolders(parent);
        // This rebuild stops and clears everything registered above and then indexes again from
        // FileUtils.getFullTreeFilesList. Only what that listing returns stays watched afterwards.
        generateDirectoryIndexFromFileSystem();
    }

    /**
     * Returns the map's live values view: later observer events show up in it, and iterating it
     * does not throw when the map changes concurrently.
     */
    @Override // com.belnonex.evmelix.manager.cache_index.FolderIndexRepository
    public Collection<File> getFilesInObservedDir() {
        return this.filesInObservedDirectory.values();
    }

    /**
     * Observers are stopped before the map is cleared, because removing them from the map alone
     * would not end their callbacks. The file map is cleared too, so files that vanished since the
     * last index do not survive the rebuild.
     */
    @Override // com.belnonex.evmelix.manager.cache_index.FolderIndexRepository
    public void generateDirectoryIndexFromFileSystem() {
        for (CacheFolderIndexObserver listener : this.fileObservers.values()) {
            listener.stopWatching();
        }
        this.fileObservers.clear();
        this.filesInObservedDirectory.clear();
        List<File> allFiles = FileUtils.getFullTreeFilesList(new File(this.pathToObserve));
        for (File file : allFiles) {
            addNewFileOrDirectory(file);
        }
    }

    /**
     * Directories are watched but not listed as files. Files are indexed but not watched one by
     * one; their changes arrive through the parent directory's observer.
     */
    private void addNewFileOrDirectory(File file) {
        String filePath = file.getAbsolutePath();
        if (file.isDirectory()) {
            CacheFolderIndexObserver fileObserver = new CacheFolderIndexObserver(filePath);
            fileObserver.startWatching();
            this.fileObservers.put(filePath, fileObserver);
            return;
        }
        this.filesInObservedDirectory.put(filePath, file);
    }

    /**
     * One per directory. Its callbacks edit the outer instance's maps, and a removal only finds an
     * entry whose key equals observedPath plus the separator plus the event's name.
     */
    private class CacheFolderIndexObserver extends FileObserver {
        private final String observedPath;

        CacheFolderIndexObserver(String path) {
            // modify, close-write, moved-from, moved-to, create, delete and delete-self events
            super(path, 1994);
            this.observedPath = path;
        }

        @Override // android.os.FileObserver
        public void onEvent(int eventId, String fileName) {
            // Builds the key used against both maps; for a directory /data/cache and the name
            // a.jpg this gives /data/cache/a.jpg.
            String fileAbsolutePath = this.observedPath + File.separator + fileName;
            // keep only the event type bits
            switch (eventId & 4095) {
                // Modify, close-write and moved-to: the entry is dropped only if the path no
                // longer exists. A file that still exists is left as it is, so a file moved in is
                // not added here.
                case 2:
                case 8:
                case 128:
                    if (!new File(fileAbsolutePath).exists()) {
                        FolderIndexRepositoryImpl.this.filesInObservedDirectory.remove(fileAbsolutePath);
                        return;
                    }
                    return;
                // Moved-from, delete and delete-self: a path that is still a directory loses its
                // observer entry. Anything else is removed from the file map, including a deleted
                // path, since File.isDirectory is false for a path that is gone.
                case 64:
                case 512:
                case 1024:
                    if (new File(fileAbsolutePath).isDirectory()) {
                        FolderIndexRepositoryImpl.this.fileObservers.remove(fileAbsolutePath);
                        return;
                    } else {
                        FolderIndexRepositoryImpl.this.filesInObservedDirectory.remove(fileAbsolutePath);
                        return;
                    }
                default:
                    return;
                // Create: a new directory gets an observer of its own, and a new file goes into
                // the index.
                case 256:
                    File file = new File(fileAbsolutePath);
                    FolderIndexRepositoryImpl.this.addNewFileOrDirectory(file);
                    return;
            }
        }
    }
}
