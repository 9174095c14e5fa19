/*
 * Holds a snapshot of a document's metadata taken once and kept in fields, so the getters never go
 * back to the ContentResolver. One constructor takes the values from the caller; the other fills
 * them with a single resolver query. Both wrap the parent through the querying constructor, which
 * recurses upward, so building one entry costs one query per ancestor. mHash, equals and hashCode
 * all work from the cached values.
 */
package com.belnonex.evmelix.loading.camera_upload.base.document_file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.core.utils.hash.Sha1Hash;

import java.util.Objects;

public class OptimizedDocumentFile implements DocumentFileContract {
    /**
     * Turns the millisecond lastModified into whole seconds for mHash; integer division truncates,
     * e.g. 1700000123456 ms becomes 1700000123, so times inside the same second hash alike.
     */
    private static final int MILLISECONDS_IN_SECOND = 1000;

    private final Uri uri;

    /**
     * Projection for the query; values are read back by column name through getColumnIndex, so the
     * order of this array does not matter.
     */
    private static final String[] requestFields = {
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED
    };
    private String name;
    private String type;
    private long length;
    private long lastModified;
    private DocumentFileContract parentFile;

    /**
     * Both stay false when the query fails or returns no row; such an entry reports exists() false
     * and isFile() true, with null name and type and zero size and time.
     */
    private boolean exists = false;
    private boolean isDirectory = false;


    /**
     * Takes the caller's values as they are: this entry is not queried, exists is forced true and
     * isDirectory false whatever type holds. The Context is used only to wrap the parent.
     */
    public OptimizedDocumentFile(Context context, Uri uri, String name, String type, long length, long lastModified, DocumentFile parentFile) {
        this.uri = uri;
        this.name = name;
        this.type = type;
        this.length = length;
        this.lastModified = lastModified;
        this.exists = true;
        this.isDirectory = false;
        if (parentFile != null) {
            this.parentFile = new OptimizedDocumentFile(context, parentFile);
        }
    }

    public OptimizedDocumentFile(Context context, DocumentFile file) {
        uri = file.getUri();
        if (file.getParentFile() != null) {
            parentFile = new OptimizedDocumentFile(context, file.getParentFile());
        }
        readFieldsFromCursor(context);
    }

    private void readFieldsFromCursor(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, requestFields, null, null, null);
            // Only the first row is read; a null cursor or an empty result leaves every field at
            // its default.
            if ((cursor != null) && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                type = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE));
                length = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE));
                lastModified = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED));
                exists = true;
                isDirectory = DocumentsContract.Document.MIME_TYPE_DIR.equals(type);
            }
        } catch (Exception e) {
            Log.w("CameraUpload", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * A null argument does nothing; runtime exceptions from close are rethrown, checked ones are
     * dropped.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isDirectory() {
        return isDirectory;
    }

    @Override
    public boolean isFile() {
        return !isDirectory;
    }

    @Override
    public long lastModified() {
        return lastModified;
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public boolean exists() {
        return exists;
    }

    @Override
    public DocumentFileContract getParentFile() {
        return parentFile;
    }

    /**
     * Directories hash name and seconds only; files add the length, so a file whose size changes
     * within the same second still gets a new hash.
     */
    @Override
    public String mHash() {
        return isDirectory() ? Sha1Hash.mHash(getName(), lastModified() / MILLISECONDS_IN_SECOND)
                : Sha1Hash.mHash(getName(), length(), lastModified() / MILLISECONDS_IN_SECOND);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptimizedDocumentFile file = (OptimizedDocumentFile) o;
        // name and type may be null when this object was built from a failed query, so they are
        // compared null-safely.
        return (length == file.length &&
                lastModified == file.lastModified &&
                exists == file.exists &&
                isDirectory == file.isDirectory &&
                uri.equals(file.uri) &&
                Objects.equals(name, file.name) &&
                Objects.equals(type, file.type) &&
                compareParentFiles(parentFile, file.parentFile));
    }

    /**
     * Parents are compared by URI only; if either is null the result is true only when both are,
     * since every parentFile here is an OptimizedDocumentFile whose equals rejects null.
     */
    private boolean compareParentFiles(DocumentFileContract thisParentFile, DocumentFileContract otherParentFile) {
        if ((thisParentFile != null) && (otherParentFile != null)) {
            return thisParentFile.getUri().equals(otherParentFile.getUri());
        }
        return Objects.equals(thisParentFile, otherParentFile);
    }

    /**
     * Uses a subset of the fields that equals compares, so equal objects always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uri, name, type);
    }

}
