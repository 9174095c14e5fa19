/*
 * Every getter runs a fresh query on the content resolver and reads the first row, so nothing is
 * cached. The column helpers log failures and fall back to an empty string or zero, while getSize
 * turns failures into CantGetSizeException. The name comes from the display-name column, then
 * DocumentFile, then the last part of the DATA path, and gains an extension from the MIME type
 * when it lacks one. Children come from a child-documents query on the tree, falling back to a
 * DocumentFile listing.
 */
package app.storage7;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import app.common.FilePathHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.belnonex.evmelix.domain.upload.provider.CantGetSizeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.upload6.UploadItem;

import androidx.documentfile.provider.DocumentFile;

import app.log.Log2;

/**
 * Upload item that reads its name, size, dates and children from a content Uri.
 */
public class ContentUriEntry implements UploadItem {

    private final File file;

    private final Uri uri;

    private final Context context;

    /**
     * The Uri must carry a path, since the File is built from it.
     */
    public ContentUriEntry(Context context, Uri sourceUri) {
        this.context = context;
        this.uri = sourceUri;
        // The Uri path is treated as a local file. isFolder checks this File first, then the
        // provider.
        this.file = new File(sourceUri.getPath());
    }

    /**
     * The tree Uri becomes its root document Uri, and that becomes the Uri of the root's children.
     * A non-tree Uri makes getTreeDocumentId throw, and getChildren catches that.
     */
    private Uri buildChildDocumentsUri() {
        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(
                uri, DocumentsContract.getTreeDocumentId(uri));
        return DocumentsContract.buildChildDocumentsUriUsingTree(docUri,
                DocumentsContract.getDocumentId(docUri));
    }

    /**
     * Passing no projection returns all columns; the result may be null, and the caller owns the
     * cursor and must close it.
     */
    private Cursor queryCursor() {
        return context.getContentResolver().query(uri, null, null, null, null);
    }

    /**
     * For example, a MIME type that the map resolves to pdf gives ".pdf", while an unknown or
     * missing type gives "".
     */
    private String getFileExtension() {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            return "";
        }
        String extension = map.getExtensionFromMimeType(mimeType);
        return extension == null ? "" : "." + extension;
    }

    private String resolveDisplayName() {
        String filename = getStringColumn(OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(filename)) {
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            filename = documentFile != null ? documentFile.getName() : "";
        }
        if (TextUtils.isEmpty(filename)) {
            String path = getStringColumn(MediaStore.MediaColumns.DATA);
            if (!TextUtils.isEmpty(path) && path.contains(File.separator)) {
                filename = new File(path).getName();
            }
        }
        // The extension is added only to a non-empty name that has none, so a name never becomes
        // just the extension.
        if (!TextUtils.isEmpty(filename) && FilePathHelper.getExtension(filename).isEmpty()) {
            filename += getFileExtension();
        }
        return filename;
    }

    @Override
    public long getSize() throws CantGetSizeException {
        try (final Cursor cursor = queryCursor()) {
            // A null cursor, an empty result or a missing size column each give 0, and any
            // exception from the query, read or close becomes CantGetSizeException.
            return cursor != null && cursor.moveToFirst() ?
                    cursor.getColumnIndex(OpenableColumns.SIZE) != -1 ?
                            cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)) : 0L : 0L;
        } catch (Exception e) {
            throw new CantGetSizeException();
        }
    }

    @Override
    public boolean isFolder() {
        if (file.isDirectory()) {
            return true;
        }
        // A folder picked through the document tree comes as a bare tree Uri (tree/<id>). A
        // document under a tree is left out: fromTreeUri gives the tree's root for it where the
        // provider is not known as a documents provider.
        List<String> segments = uri.getPathSegments();
        // For example, segments [tree, primary:Docs] go on to DocumentFile, while [tree, x,
        // document, y] return false.
        if (segments.size() != 2 || !"tree".equals(segments.get(0))) {
            return false;
        }
        DocumentFile docFile = DocumentFile.fromTreeUri(context, uri);
        return docFile != null && docFile.isDirectory();
    }

    @Override
    public List<String> getChildren() {
        // Any failure of the direct query, including a non-tree Uri or a null cursor, is logged
        // and answered by the DocumentFile listing instead.
        try {
            return queryDisplayNames();
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            return listFromProvider();
        }
    }

    private List<String> queryDisplayNames() {
        ContentResolver resolver = context.getContentResolver();
        String[] columns = { DocumentsContract.Document.COLUMN_DISPLAY_NAME };
        try (Cursor cursor = resolver.query(buildChildDocumentsUri(), columns, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("Cursor is null");
            }
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) {
                final String documentName = cursor.getString(0);
                names.add(documentName);
            }
            return names;
        }
    }

    private List<String> listFromProvider() {
        DocumentFile docFile;
        try {
            // fromTreeUri rejects a Uri that is not a tree with IllegalArgumentException, and that
            // case ends in an empty list.
            docFile = DocumentFile.fromTreeUri(context, uri);
        } catch (IllegalArgumentException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            docFile = null;
        }
        DocumentFile[] documents = docFile == null ? null : docFile.listFiles();
        return documents == null ? Collections.emptyList() :
                Stream.of(documents).map(DocumentFile::getName).collect(Collectors.toList());
    }

    @Override
    public long getModifiedTime() {
        // DATE_MODIFIED is in seconds, so 5 becomes 5000 ms. When that value is missing or not
        // positive, COLUMN_LAST_MODIFIED, already in milliseconds, is tried, and a negative result
        // is clamped to 0.
        long dateModifiedMillis = getLongColumn(MediaStore.MediaColumns.DATE_MODIFIED) * 1000L;
        if (dateModifiedMillis <= 0L) {
            dateModifiedMillis = getLongColumn(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
        }
        return Math.max(dateModifiedMillis, 0L);
    }

    /**
     * Returns the parent folder path relative to the external storage directory,
     * or an empty string if it cannot be resolved.
     */
    @Override
    public String getPath() {
        String data = getStringColumn(MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(data) && data.contains(File.separator)) {
            File parent = new File(data).getParentFile();
            if (parent != null) {
                // The trailing separator keeps the storage root itself out. With storage at /ext,
                // data /ext/Docs/a.pdf has parent /ext/Docs, which yields Docs. Data /ext/a.pdf
                // has parent /ext, which lacks /ext/ and gives an empty string.
                String pwdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar;
                if (parent.getPath().contains(pwdPath)) {
                    return parent.getPath().substring(pwdPath.length());
                }
            }
        }
        return "";
    }

    @Override
    public String getName() {
        return resolveDisplayName();
    }

    private long getLongColumn(String column) {
        long value = 0L;
        try (final Cursor cursor = queryCursor()) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) != -1) {
                value = cursor.getLong(cursor.getColumnIndex(column));
            }
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        return value;
    }

    private String getStringColumn(String column) {
        String value = "";
        try (final Cursor cursor = queryCursor()) {
            if (cursor != null && cursor.moveToFirst()) {
                int colIndex = cursor.getColumnIndex(column);
                if (colIndex != -1) {
                    // A null value in the column comes back as null rather than the empty default,
                    // and callers test for it with TextUtils.isEmpty.
                    value = cursor.getString(colIndex);
                }
            }
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
        return value;
    }
}
