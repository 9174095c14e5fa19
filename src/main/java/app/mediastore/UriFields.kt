/*
 * Holds one URI's metadata; path and isPending default to null, and isDirectory is computed once
 * from type.
 */
package app.mediastore

import android.provider.DocumentsContract

data class UriFields @JvmOverloads constructor(
	val name: String,
	val type: String,
	val lastModified: Long,
	val length: Long,
	val path: String? = null,
	val isPending: Boolean? = null,
) {
	val isDirectory = DocumentsContract.Document.MIME_TYPE_DIR == type
}
