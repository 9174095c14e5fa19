/*
 * Read-only view of a document: URI, name, MIME type, size, modification time, existence, parent,
 * and a hash string.
 */
package com.belnonex.evmelix.loading.camera_upload.base.document_file;

import android.net.Uri;

public interface DocumentFileContract {

    Uri getUri();

    String getName();

    String getType();

    boolean isDirectory();

    boolean isFile();

    long lastModified();

    long length();

    boolean exists();

    DocumentFileContract getParentFile();

    String mHash();

}
