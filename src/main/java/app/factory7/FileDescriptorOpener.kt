/*
 * Opens the file whose path is the document id as a ParcelFileDescriptor. A close listener from
 * RequestFactory runs on the given handler when that descriptor is closed.
 */
package app.factory7

import android.os.Handler
import android.os.ParcelFileDescriptor
import app.documentpicker.RequestFactory
import app.storage5.FileDescriptorOpener as BaseFileDescriptorOpener
import java.io.File

class FileDescriptorOpener(private val onCloseListenerFactory: RequestFactory) : BaseFileDescriptorOpener {
    override fun openFileDescriptor(fileMode: Int, documentId: String, handler: Handler): ParcelFileDescriptor {
        return ParcelFileDescriptor.open(File(documentId), fileMode, handler, onCloseListenerFactory.createRequest(documentId))
    }
}
