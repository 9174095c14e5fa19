/*
 * Opens a file descriptor for a document after the authentication check. It throws
 * FileNotFoundException when full access is missing, when the ID is null, or when it equals one
 * fixed ID.
 */
package app.docprovider

import access.restriction.RestrictionSet
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import app.auth2.AuthSource
import docprovider.DocumentDescriptorProvider
import java.io.FileNotFoundException

class DocumentOpener(
    private val accessManager: RestrictionSet,
    private val documentReaderWriter: DocumentDescriptorProvider,
    private val assertAuthenticationFactory: AuthSource
) {

    @Throws(FileNotFoundException::class)
    fun openDocument(
        documentId: String?,
        mode: String?,
        signal: CancellationSignal?
    ): ParcelFileDescriptor {
        assertAuthenticationFactory.createSource(accessManager.details).redirectIfAccessDenied()

        if (!accessManager.hasFullAccess() ||
            documentId == null || documentId == "NO_MEMORY_ROOT_ID/NoMEMORY_"
        ) {
            throw FileNotFoundException()
        }

        // mode and signal are passed through unchanged, in the order mode, then documentId, then
        // signal.
        return documentReaderWriter.openDocument(mode, documentId, signal)
    }

}
