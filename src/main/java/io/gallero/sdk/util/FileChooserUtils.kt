package io.gallero.sdk.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FileChooserUtils {
    private const val SCHEME_CONTENT = "content"
    private const val SCHEME_FILE = "file"
    private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    private const val DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"
    private const val MEDIA_AUTHORITY = "com.android.providers.media.documents"
    private const val PUBLIC_DOWNLOADS_URI = "content://downloads/public_downloads"

    /**
     * Returns the "_data" column of the first row, or the URI path when there is no context, no
     * resolver or no cursor; a null uri gives "".
     */
    @JvmStatic
    fun getDataColumn(
        context: Context?,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(
            column
        )
        if(context == null) {
            return uri?.path ?: ""
        }
        if(uri != null) {
            val contentResolver = context.contentResolver ?: return uri.path ?: ""
            try {
                cursor = contentResolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
                if (cursor != null) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    // An empty cursor or a null value falls back to the path.
                    if (cursor.moveToFirst()) {
                        val data = cursor.getString(column_index)
                        if (data != null) return data
                    }
                }
            } finally {
                // Runs on both the return and the exception path, so the cursor is closed exactly
                // once.
                if (cursor != null) {
                    CursorUtil.closeQuietly(cursor)
                }
            }
        }

        return uri?.path ?: ""
    }

    /**
     * Resolves a content or file URI to a filesystem path; returns null for unmatched schemes, for
     * non-primary external storage documents and for download ids that are neither "raw:" paths
     * nor numbers.
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun getPath(context: Context?, uri: Uri): String? {
        // DocumentProvider
        when {
            DocumentsContract.isDocumentUri(context, uri) -> {
                when {
                    // ExternalStorageProvider
                    isExternalStorageDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Document ids look like "primary:Pictures/a.jpg"; split[1] is the path
                        // relative to the storage root.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        if ("primary".equals(type, ignoreCase = true)) {
                            // Only the "primary" volume is mapped; other volumes fall through the
                            // inner when and end at the final null.
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                    // DownloadsProvider
                    isDownloadsDocument(uri) -> {
                        val id = DocumentsContract.getDocumentId(uri)
                        // A "raw:" id carries the file path itself; any other id is mapped only
                        // when it parses as a long, else null is returned.
                        if (id.startsWith("raw:")) return id.substring("raw:".length)
                        val numericId = id.toLongOrNull() ?: return null
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(PUBLIC_DOWNLOADS_URI),
                            numericId
                        )
                        return getDataColumn(context, contentUri, null, null)
                    }
                    // MediaProvider
                    isMediaDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":").toTypedArray()

                        // Only "image" media is mapped; any other type gives a null uri, and
                        // getDataColumn then returns "".
                        val contentUri: Uri? = when (split[0]) {
                            "image" -> {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            else -> {
                                null
                            }
                        }

                        // split[1] is the row id within the media table, matched through "_id=?".
                        return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                }
            }
            // MediaStore (and general)
            SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true) -> {

                return getDataColumn(context, uri, null, null)
            }
            // File
            SCHEME_FILE.equals(uri.scheme, ignoreCase = true) -> {
                // For file URIs the path is already local.
                return uri.path
            }
        }

        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Downloads.
     */
    @JvmStatic
    fun isDownloadsDocument(uri: Uri): Boolean {
        return DOWNLOADS_AUTHORITY == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    @JvmStatic
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return EXTERNAL_STORAGE_AUTHORITY == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean {
        return MEDIA_AUTHORITY == uri.authority
    }
}
