/*
 * Holds the files that clipboard operations are currently working on, in a copy-on-write list, so
 * readers on other threads iterate a stable snapshot while writers add or remove entries.
 * Duplicates are allowed, and removeAll drops every equal entry.
 */
package com.belnonex.evmelix.bll.clipboard;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CurrentlyProcessingClipboardFilesRepository {
    private final List<FileInfo> files = new CopyOnWriteArrayList<>();

    public List<FileInfo> getFiles() {
        return files;
    }

    public void addProcessingFile(FileInfo fileInfo) {
        files.add(fileInfo);
    }

    public void addAll(List<FileInfo> files) {
        this.files.addAll(files);
    }

    public void removeAll(List<FileInfo> files) {
        this.files.removeAll(files);
    }
}
