/*
 * Reads a media item's display name, MIME type, modification time, size, data path and pending
 * flag from the media store into a UriFields, turning a null or empty cursor or a read error into
 * a failed Result through runCatching.
 */
package app.mediastore

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.lifecycle2.Transformer

class MediaStoreMetadataReader(private val context: Context) : Transformer<Any, Any> {
	override fun transform(o: Any) = queryMetadata(o as Uri)

	fun queryMetadata(from: Uri) = context.contentResolver.runCatching {
		val cursor = query(from, projection, null, null, null) ?: error(
			"Failed to query content resolver for uri $from"
		)
		cursor.use {
			if (!it.moveToFirst()) error("Failed to move cursor")

			// DATE_MODIFIED is multiplied by 1000 so lastModified is in milliseconds, e.g. 5
			// becomes 5000; isPending is true only when the column holds exactly 1.
			UriFields(
				it.getString(it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)),
				it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
				// date_modified is stored in seconds
				it.getLong(
					it.getColumnIndex(
						MediaStore.MediaColumns.DATE_MODIFIED
					)
				) * 1000L,
				it.getLong(it.getColumnIndex(MediaStore.MediaColumns.SIZE)),
				it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA)),
				it.getInt(it.getColumnIndex("is_pending")) == 1,
			)
		}
	}

	companion object {
		/**
		 * Columns are looked up by name, so this order need not match the order of the reads.
		 */
		private val projection = arrayOf(
			MediaStore.MediaColumns.DISPLAY_NAME,
			MediaStore.MediaColumns.MIME_TYPE,
			MediaStore.MediaColumns.SIZE,
			MediaStore.MediaColumns.DATE_MODIFIED,
			MediaStore.MediaColumns.DATA,
			"is_pending",
		)
	}
}
