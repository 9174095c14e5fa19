/*
 * Reads a document's display name, MIME type, last-modified time and size through the content
 * resolver into a UriFields, wrapped by runCatching so a null cursor, an empty cursor or a read
 * error becomes a failed Result instead of an exception.
 */
package app.mediastore

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.lifecycle2.Transformer

class DocumentMetadataReader(private val context: Context) : Transformer<Any, Any> {
	/**
	 * The Uri cast runs before runCatching, so a non-Uri argument throws directly instead of
	 * giving a failed Result.
	 */
	override fun transform(o: Any) = queryMetadata(o as Uri)

	fun queryMetadata(from: Uri) = context.contentResolver.runCatching {
		val cursor = query(from, projection, null, null, null) ?: error(
			"Failed to query content resolver for uri $from"
		)
		// use closes the cursor on both the success path and the error paths below.
		cursor.use {
			if (!it.moveToFirst()) error("Failed to move cursor")

			UriFields(
				it.getString(it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)),
				it.getString(it.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)),
				it.getLong(it.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)),
				it.getLong(it.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)),
			)
		}
	}

	companion object {
		private val projection = arrayOf(
			DocumentsContract.Document.COLUMN_DISPLAY_NAME,
			DocumentsContract.Document.COLUMN_MIME_TYPE,
			DocumentsContract.Document.COLUMN_SIZE,
			DocumentsContract.Document.COLUMN_LAST_MODIFIED,
		)
	}
}
