/*
 * Builds a metadata snapshot for a content URI by reading UriFields through either the MediaStore
 * or the document provider, then exposing them as flat properties and a cache hash. Callers go
 * through create, which picks the reader from the kind of URI and returns null where the unwrapped
 * Result yields nothing.
 */
package app.documentfile

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.cache.keys.CacheKeys
import app.flags.FeatureFlags
import app.mediastore.DocumentMetadataReader
import app.mediastore.MediaStoreMetadataReader
import app.mediastore.UriFields
import app.playback.ResultUnwrapper

/**
 * As a data class, equality and copy cover only uri, uriFields and parentUri, while the body
 * properties are derived once at construction.
 */
data class DocumentFileContract(
  val uri: Uri,
  val uriFields: UriFields,
  val parentUri: Uri?
) {
  val documentId: String = uriFields.name
  val displayName: String = uriFields.name
  val size: Long = uriFields.lastModified
  val lastModified: Long = uriFields.length
  val mimeType: String = uriFields.type
  val isDirectory: Boolean = uriFields.isDirectory
  val isReadOnly: Boolean = !isDirectory
  /**
   * True only when isPending is exactly true, so both false and null give false.
   */
  val isSupported: Boolean = uriFields.isPending == true

  /**
   * Recomputed on every read from fields fixed at construction, so it stays stable for a given
   * instance.
   */
  val hash: String get() = CacheKeys.mHash(
    isDirectory,
    documentId,
    lastModified,
    size
  )

  companion object {
    fun create(context: Context, uri: Uri, parentUri: Uri?): DocumentFileContract? {
      val result = when {
        DocumentsContract.isDocumentUri(context, uri) -> readDocument(context, uri)
        else -> readMediaStore(context, uri)
      }
      return ResultUnwrapper.unwrap(
        result,
        DocumentFileContract::class.java.simpleName
      )?.let { DocumentFileContract(uri, it, parentUri) }
    }

    private fun readMediaStore(context: Context, uri: Uri): Result<UriFields> {
      val reader = MediaStoreMetadataReader(context)
      return reader.queryMetadata(uri)
    }

    private fun readDocument(context: Context, uri: Uri): Result<UriFields> {
      // Prefer the MediaStore entry behind a document URI, falling back to the document provider
      if (FeatureFlags.isMediaStoreEnabled()) {
        // getMediaUri can throw for URIs it cannot map, so the call is captured as a Result
        // instead of escaping.
        val mediaStoreUri = runCatching {
          MediaStore.getMediaUri(context, uri)
        }
        val resolvedUri = ResultUnwrapper.unwrap(mediaStoreUri, DocumentFileContract::class.java.simpleName)
        if (resolvedUri != null) {
          val mediaStoreMetadata = readMediaStore(context, resolvedUri)
          // A failed MediaStore read is not returned, so control falls through to the document
          // provider.
          if (mediaStoreMetadata.isSuccess) return mediaStoreMetadata
        }
      }
      val reader = DocumentMetadataReader(context)
      return reader.queryMetadata(uri)
    }
  }
}
