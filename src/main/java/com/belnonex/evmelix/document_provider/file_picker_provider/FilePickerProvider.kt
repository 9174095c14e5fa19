/*
 * Serves the Android Storage Access Framework documents provider for the file picker by forwarding
 * each callback to an injected helper object. All helpers are lateinit fields filled by the app
 * component in onCreate, so they must not be read before that injection. accessManager decides
 * both whether the provider loads and whether thumbnails are served. Search calls publish their
 * cursor's notification URI into a shared AtomicReference, and rename reports the changed document
 * after the renamer returns.
 */
package com.belnonex.evmelix.document_provider.file_picker_provider

import access.restriction.RestrictionSet
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsProvider
import app.di2.AppComponent
import app.docprovider.ChildDocumentsQuery
import app.docprovider.DocumentMetadataQuery
import app.docprovider.DocumentOpener
import app.docprovider.RootsCursorProvider
import app.docprovider.SearchCursorProvider
import documents.DocumentCreator
import filecopy2.FileCopyMover
import app.documents.DocumentNotifier
import app.documents3.DocumentRemovalRouter
import app.filepicker2.DocumentRenamer
import app.thumbnails.DocumentThumbnailLoader
import java.util.concurrent.atomic.AtomicReference

class FilePickerProvider : DocumentsProvider() {

    lateinit var documentCopyMove: FileCopyMover
    /**
     * Holds the latest search cursor's notification URI; every search call overwrites the previous
     * value, so only the most recent search is kept.
     */
    lateinit var searchNotificationUri: AtomicReference<Uri>

    lateinit var accessManager: RestrictionSet
    lateinit var queryRoots: RootsCursorProvider
    lateinit var queryDocument: DocumentMetadataQuery
    lateinit var queryChildDocuments: ChildDocumentsQuery
    lateinit var querySearchDocuments: SearchCursorProvider
    lateinit var openDocument: DocumentOpener
    lateinit var thumbnailProvider: DocumentThumbnailLoader
    lateinit var documentCreator: DocumentCreator
    lateinit var documentRemover: DocumentRemovalRouter
    lateinit var documentRenamer: DocumentRenamer

    lateinit var notifier: DocumentNotifier

    /**
     * Injection must run first because every override reads the lateinit fields; returning false
     * when hasAnyAccess fails tells the platform the provider did not load.
     */
    override fun onCreate(): Boolean {
        AppComponent.from(context)
            .inject(this)
        return accessManager.hasAnyAccess()
    }

    /**
     * The out-projected projection is cast to Array<String>? for the helper, and a null projection
     * passes through as null.
     */
    override fun queryRoots(projection: Array<out String>?): Cursor? = queryRoots.queryRoots(projection as Array<String>?)

    override fun queryDocument(documentId: String?, projection: Array<out String>?): Cursor? = queryDocument.queryDocument(documentId, projection as Array<String>?)

    /**
     * Only the parent id and projection are forwarded; sortOrder is not passed on.
     */
    override fun queryChildDocuments(parentDocumentId: String?, projection: Array<out String>?, sortOrder: String?): Cursor? = queryChildDocuments.queryChildren(
        parentDocumentId,
        projection as Array<String>?
    )

    /**
     * A null queryArgs becomes an empty Bundle, so the helper always receives a non-null bundle.
     */
    override fun queryChildDocuments(parentDocumentId: String?, projection: Array<out String>?, queryArgs: Bundle?): Cursor? = queryChildDocuments.queryChildren(
        parentDocumentId,
        projection as Array<String>?,
        queryArgs ?: Bundle()
    )

    /**
     * The cursor's notification URI is stored after the query returns, replacing any URI from an
     * earlier search.
     */
    override fun querySearchDocuments(rootId: String, projection: Array<out String>?, queryArgs: Bundle): Cursor {
        return querySearchDocuments
            .searchWithArgs(rootId, projection as Array<String>?, queryArgs)
            .also { cursor ->
                searchNotificationUri.set(cursor.notificationUri)
            }
    }

    override fun querySearchDocuments(rootId: String?, query: String?, projection: Array<out String>?): Cursor? {
        return querySearchDocuments.queryDocuments(rootId, query, projection as Array<String>?)
            .also { cursor ->
                searchNotificationUri.set(cursor.notificationUri)
            }
    }

    override fun openDocument(documentId: String?, mode: String?, signal: CancellationSignal?): ParcelFileDescriptor? = openDocument.openDocument(
        documentId,
        mode,
        signal
    )

    /**
     * Thumbnails need full access, not merely the any-access check that onCreate makes.
     */
    override fun openDocumentThumbnail(documentId: String?, sizeHint: Point?, signal: CancellationSignal?): AssetFileDescriptor? = if (accessManager.hasFullAccess()) {
        thumbnailProvider.openDocumentThumbnail(documentId, sizeHint, signal)
    } else {
        // Without full access no thumbnail is handed out
        null
    }

    override fun copyDocument(sourceDocumentId: String?, targetParentDocumentId: String?): String? = documentCopyMove.copyFile(sourceDocumentId, targetParentDocumentId)

    /**
     * Only sourceDocumentId and targetParentDocumentId are forwarded; sourceParentDocumentId is
     * not used.
     */
    override fun moveDocument(sourceDocumentId: String?, sourceParentDocumentId: String?, targetParentDocumentId: String?): String? = documentCopyMove.moveFile(
        sourceDocumentId,
        targetParentDocumentId
    )

    /**
     * A null id or name returns null without calling the renamer; otherwise the renamer's result
     * is returned unchanged and the old documentId is reported as changed afterwards.
     */
    override fun renameDocument(documentId: String?, displayName: String?): String? {
        if (documentId == null || displayName == null) {
            return null
        }
        return documentRenamer.renameDocument(documentId, displayName)
            .also {
                notifier.notifyDocumentsChanged(listOf(documentId))
            }
    }

    override fun createDocument(parentDocumentId: String?, mimeType: String?, displayName: String?): String? = documentCreator.createDocument(
        parentDocumentId,
        mimeType,
        displayName
    )

    override fun deleteDocument(documentId: String?) {
        removeDocumentById(documentId)
    }

    /**
     * deleteDocument and removeDocument share one removal path, and the parent id here is not
     * used.
     */
    override fun removeDocument(documentId: String?, parentDocumentId: String?) {
        removeDocumentById(documentId)
    }

    /**
     * A null id is silently ignored; any other id goes straight to documentRemover.write.
     */
    private fun removeDocumentById(documentId: String?) {
        if (documentId != null) documentRemover.write(documentId)
    }
}
