package app.documents

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.belnonex.evmelix.R
import features.FeatureFlags
import app.log.Log2
import app.util3.PathUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Notifies Android about changes to documents for real-time UI updates.
 */
class DocumentNotifier(
    private val context: Context,
    private val searchNotificationUri: AtomicReference<Uri?>
) {
    /**
     * Read on every access, so a changed resource value is picked up without rebuilding this
     * object.
     */
    private val authority: String
        get() = context.getString(R.string.authority)
    
    /**
     * Notify that a specific document has changed.
     * Uses the extra notify flag only if requested and supported.
     */
    fun notifyDocumentChanged(documentId: String, withDescendantFlag: Boolean = false) {
        val uri = DocumentsContract.buildDocumentUri(authority, documentId)
        // Both the request and platform support are required; either one missing falls through to
        // the plain notifyChange.
        if (withDescendantFlag && FeatureFlags.supportsNotifyFlags()) {
            notifyUriWithFallback(uri)
        } else {
            // Old-style notification without flags
            context.contentResolver.notifyChange(uri, null)
        }
    }
    
    /**
     * Notify that children of a parent document have changed.
     * Uses the extra notify flag only if requested and supported.
     */
    fun notifyChildrenChanged(parentDocumentId: String, withDescendantFlag: Boolean) {
        val uri = DocumentsContract.buildChildDocumentsUri(authority, parentDocumentId)
        if (withDescendantFlag && FeatureFlags.supportsNotifyFlags()) {
            notifyUriWithFallback(uri)
        } else {
            // The children path sends NOTIFY_SYNC_TO_NETWORK in the plain case, unlike
            // notifyDocumentChanged.
            context.contentResolver.notifyChange(uri, null, ContentResolver.NOTIFY_SYNC_TO_NETWORK)
        }
    }

    fun notifyDocumentsChanged(documentIds: List<String>) {
        // Duplicate parents are removed so each parent gets one notification however many of its
        // children changed.
        val affectedParentIds = documentIds
            .map { documentId -> PathUtils.getParentId(documentId) }
            .distinct()

        affectedParentIds.forEach { parentId ->
            notifyDocumentChanged(parentId)
        }
        // The search URI is notified once per batch, even for an empty list.
        notifySearchChanged(withDescendantFlag = true)
    }

    fun notifyRootsChanged() {
        val rootsUri = DocumentsContract.buildRootsUri(authority)
        context.contentResolver.notifyChange(rootsUri, null)
    }
    
    /**
     * Notify search results changed.
     */
    private fun notifySearchChanged(withDescendantFlag: Boolean) {
        // Nothing is sent while no search URI is stored.
        searchNotificationUri.get()?.let { notifyUri(it, withDescendantFlag) }
    }
    
    /**
     * Internal helper to notify a URI, with the extra flag only if requested and supported.
     */
    private fun notifyUri(uri: Uri, withDescendantFlag: Boolean) {
        if (withDescendantFlag && FeatureFlags.supportsNotifyFlags()) {
            // The same raw flag value as notifyUriWithFallback, but here a failure is not caught.
            context.contentResolver.notifyChange(uri, null, 32768)
        } else {
            // Old-style notification without flags
            context.contentResolver.notifyChange(uri, null)
        }
    }

    /**
     * Notifies a URI with the extra flag.
     * Falls back to old-style notification if that call fails.
     */
    private fun notifyUriWithFallback(uri: Uri) {
        try {
            context.contentResolver.notifyChange(uri, null, 32768)
        } catch (err: Exception) {
            // The failure is logged before retrying, so the plain notification still reaches
            // observers.
            Log2.errorWithException(this::class.java.name, err)
            // Fallback to old-style notification
            context.contentResolver.notifyChange(uri, null)
        }
    }
}
