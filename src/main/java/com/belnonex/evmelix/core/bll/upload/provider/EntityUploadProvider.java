/*
 * Describes an upload source: its name, its size (which may fail with CantGetSizeException),
 * modification time, directory flag, existence and child names.
 */
package com.belnonex.evmelix.core.bll.upload.provider;

import com.belnonex.evmelix.core.bll.CantGetSizeException;

import java.util.List;

public interface EntityUploadProvider {
    String getName();

    long getSize() throws CantGetSizeException;

    long getLastModified();

    boolean isDirectory();

    boolean exists ();

    List<String> listFiles();
}
