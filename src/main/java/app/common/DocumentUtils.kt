/*
 * Tells whether a URI names a virtual document, meaning one with no direct byte stream.
 */
@file:JvmName("DocumentUtils")

package app.common

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

fun Uri.isVirtualDocument(context: Context): Boolean = DocumentsContract.isDocumentUri(context, this).takeIf { it }?.run {

	// Reads the flags column; a null cursor or no row gives 0, so the URI counts as not virtual.
	val flags: Int = context.contentResolver
		.query(this@isVirtualDocument, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), null, null, null)
		?.use { if (it.moveToFirst()) it.getInt(0) else 0 }
		?: 0

	(flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0x00
} ?: false
