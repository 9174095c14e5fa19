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
                    // The result of moveToFirst is ignored, so an empty cursor makes getString
                    // fail rather than fall back to the path.
                    cursor.moveToFirst()
                    return cursor.getString(column_index)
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
     * Resolves a content or file URI to a filesystem path; returns null for unmatched schemes and
     * for non-primary external storage documents.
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
                        // The download document id must parse as a long, otherwise valueOf throws
                        // NumberFormatException.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(PUBLIC_DOWNLOADS_URI),
                            java.lang.Long.valueOf(id)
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
