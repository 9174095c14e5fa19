/*
 * Gives an upload its name, size, modification time, kind and child names by wrapping the path of
 * a file uri in a java.io.File; each getter asks the file system again, so values reflect the file
 * at call time.
 */
package com.belnonex.evmelix.core.bll.upload.provider;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads upload metadata for a file uri straight from the file system.
 */
public class FileUploadProvider implements EntityUploadProvider {

    private final File file;

    public FileUploadProvider(Uri uri) {
        // Only the path part of the uri is used; a uri whose getPath is null makes the File
        // constructor throw.
        file = new File(uri.getPath());
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public long getSize() {
        // File.length and File.lastModified return 0 when the file does not exist.
        return file.length();
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public List<String> listFiles() {
        final String[] names = file.list();
        // File.list returns null for a non-directory or on an I/O error, which becomes an empty
        // list; the names are bare entry names, not full paths.
        return names == null ? Collections.<String>emptyList() : new ArrayList<>(java.util.Arrays.asList(names));
    }
}
