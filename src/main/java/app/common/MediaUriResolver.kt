package app.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.BaseColumns
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File

object MediaUriResolver {

	/**
	 * Resolves a document URI to a [MediaStore] images URI that requires the original file,
	 * or returns null if it cannot be resolved or opened.
	 *
	 * Paths are looked up by their [MediaStore.MediaColumns.DATA] column, so this relies on the media index.
	 */
	@JvmStatic
	fun resolveMediaUri(context: Context, documentUri: Uri): Uri? {
		// Any failure, including unreadable content, turns into null instead of an exception.
		try {
			if (!DocumentsContract.isDocumentUri(context, documentUri)) return null

			val mediaContentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

			val documentId = DocumentsContract.getDocumentId(documentUri)
			// Document IDs look like "type:value"; the part after the last colon is a media ID or
			// a path.
			val idOrPath = documentId.split(":").last()
			// A numeric part is taken as a MediaStore row ID, as in "image:42".
			if (TextUtils.isDigitsOnly(idOrPath)) {
				// setRequireOriginal asks for the content without location metadata redacted.
				return verifyReadable(MediaStore.setRequireOriginal(Uri.withAppendedPath(mediaContentUri, idOrPath)), context)
			}

			val externalStorage = primaryStorageDirectory(context) ?: return null
			// Relative paths like "DCIM/a.jpg" are placed under primary storage so they match the
			// DATA column.
			val path = if (!idOrPath.startsWith(externalStorage.path)) File(externalStorage, idOrPath).path else idOrPath

			val cursor = context.contentResolver
				.query(mediaContentUri, arrayOf(BaseColumns._ID), "${MediaStore.MediaColumns.DATA}=?", arrayOf(path), null)
				?: return null

			return cursor.use {
				if (it.moveToFirst()) {
					val columnIndex = it.getColumnIndex(BaseColumns._ID)
					// Missing _ID column falls through to null.
					if (columnIndex != -1) {
						return@use verifyReadable(
							MediaStore.setRequireOriginal(Uri.withAppendedPath(mediaContentUri, it.getString(columnIndex))),
							context
						)
					}
				}
				null
			}
		} catch (e: Exception) {
			return null
		}
	}

	/**
	 * For API 30+, the directory of the primary storage volume from the [StorageManager];
	 * otherwise [Environment.getExternalStorageDirectory].
	 */
	private fun primaryStorageDirectory(context: Context): File? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		(context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager)?.primaryStorageVolume?.directory
	} else {
		// Deprecated on newer APIs but used only below R.
		Environment.getExternalStorageDirectory()
	}

	// Opening the stream fails if the content is not readable.
	private fun verifyReadable(uri: Uri, context: Context): Uri {
		// A null stream throws via !!, and the caller then returns null.
		context.contentResolver.openInputStream(uri)!!.close()
		return uri
	}
}
