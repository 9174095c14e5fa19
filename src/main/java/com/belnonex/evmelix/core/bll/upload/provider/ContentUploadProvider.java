/*
 * Describes a content URI as an upload source. It queries the ContentResolver for name, size and
 * timestamp columns and falls back to DocumentFile where columns are missing. Each column read
 * opens a fresh cursor, reads the first row and closes the cursor, so nothing is cached between
 * calls. The File built from the URI path serves only the directory check. Column read errors are
 * logged and turned into defaults, an empty string or zero, except for size, which raises
 * CantGetSizeException.
 */
package com.belnonex.evmelix.core.bll.upload.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.belnonex.evmelix.core.bll.CantGetSizeException;
import com.belnonex.evmelix.core.utils.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ContentUploadProvider implements EntityUploadProvider {

    private final Context context;
    private final File file;
    private final Uri uri;

    public ContentUploadProvider(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        // If uri.getPath() returns null, the File constructor throws NullPointerException, so
        // construction fails for URIs that have no path.
        file = new File(uri.getPath());
    }

    @Override
    public String getName() {
        return getFileNameFromUri();
    }

    @Override
    public long getSize() throws CantGetSizeException {
        return getFileSizeFromUri();
    }

    @Override
    public long getLastModified() {
        // Prefers the MediaStore DATE_TAKEN column. A missing or non-positive value falls back to
        // last_modified. For example, DATE_TAKEN absent and last_modified 1700 gives 1700, and
        // both absent gives 0.
        long modified = readLongFromColumn(MediaStore.Images.Media.DATE_TAKEN);
        if (modified <= 0) {
            modified = readLongFromColumn("last_modified");
        }
        // Clamps a negative column value to 0, so callers never see a negative time.
        return Math.max(modified, 0L);
    }

    @Override
    public boolean isDirectory() {
        // Checks the local path taken from the URI, not the provider. A URI whose path has no
        // matching local directory reports false.
        return file.isDirectory();
    }

    @Override
    public boolean exists() {
        // A null DocumentFile is treated as not existing.
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
        return documentFile != null && documentFile.exists();
    }

    /**
     * @return filenames of children of a tree that belongs to this uri if it points to a tree
     */
    @Override
    public List<String> listFiles() {
        final DocumentFile documentFile;
        try {
            // The catch covers URIs that fromTreeUri rejects; that case, like a null result, gives
            // an empty list instead of an error.
            documentFile = DocumentFile.fromTreeUri(context, uri);
        } catch (@NonNull final IllegalArgumentException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }

        return documentFile == null ? Collections.emptyList() :
                Stream.of(documentFile.listFiles())
                        .map(new Function<DocumentFile, String>() {
                            @Override
                            public String apply(DocumentFile documentFile) {
                                // Names come straight from getName, so an entry without a reported
                                // name appears as null in the list.
                                return documentFile.getName();
                            }
                        }).collect(Collectors.toList());
    }

    private String getFileNameFromUri() {
        // Looks for a name in three sources in order: the DISPLAY_NAME column, then
        // DocumentFile.getName, then the last segment of the DATA column path.
        String name = readStringFromColumn(OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            DocumentFile doc = DocumentFile.fromSingleUri(context, uri);
            if (doc != null) {
                name = doc.getName();
            } else {
                name = "";
            }
        }
        if (TextUtils.isEmpty(name)) {
            String path = readStringFromColumn(MediaStore.MediaColumns.DATA);
            // Splits the path only when it contains a separator, so a DATA value without one is
            // never used as the name.
            if (!TextUtils.isEmpty(path) && path.contains(File.separator)) {
                name = new File(path).getName();
            }
        }
        // Appends a MIME-derived extension only when FileUtils finds none in a non-empty name. For
        // example, "photo" with type image/jpeg becomes "photo.jpg". An empty or null name is
        // returned as is.
        return !TextUtils.isEmpty(name) && FileUtils.extractFileExtension(name).isEmpty() ? (name + getExtensionFromMimeType()) : name;
    }

    private String getExtensionFromMimeType() {
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        final ContentResolver contentResolver = context.getContentResolver();
        // Returns "" when the resolver reports no MIME type or MimeTypeMap knows no extension for
        // it, so appending the result leaves the name unchanged.
        final String mimeType = contentResolver.getType(uri);
        if (mimeType == null) {
            return "";
        }
        final String extension = mime.getExtensionFromMimeType(mimeType);
        if (extension == null) {
            return "";
        }
        // Adds the dot here because MimeTypeMap returns the bare extension.
        return "." + extension;
    }

    private long getFileSizeFromUri() throws CantGetSizeException {
        // Stays 0 when the cursor is null, has no rows or lacks the SIZE column, so 0 can mean an
        // empty file or an unknown size.
        long fileSize = 0;
        try (Cursor cursor = getCursor()) {
            if (cursor != null && cursor.moveToFirst()) {
                final int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIndex != -1) {
                    fileSize = cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception e) {
            // Any query or read failure becomes CantGetSizeException; the original exception is
            // not kept.
            throw new CantGetSizeException();
        }
        return fileSize;
    }

    private long readLongFromColumn(@NonNull String columnName) {
        long columnValue = 0;
        try (Cursor cursor = getCursor()) {
            // A null cursor, an empty cursor or a missing column leaves the default of 0; a
            // failure during the query is logged and also gives 0.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(columnName) != -1) {
                columnValue = cursor.getLong(cursor.getColumnIndex(columnName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return columnValue;
    }

    private String readStringFromColumn(@NonNull String columnName) {
        String columnValue = "";
        try (Cursor cursor = getCursor()) {
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndex(columnName);
                if (columnIndex != -1) {
                    // getString can return null for a NULL cell, so callers test the result with
                    // TextUtils.isEmpty, which treats null as empty.
                    columnValue = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return columnValue;
    }

    private Cursor getCursor() {
        // Queries all columns with no selection or sort order; each caller owns the returned
        // cursor and closes it with try-with-resources, which also accepts null.
        return context.getContentResolver().query(uri, null, null,
                null, null);
    }
}
