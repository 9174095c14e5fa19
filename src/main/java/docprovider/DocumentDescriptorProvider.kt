package docprovider

import android.os.CancellationSignal
import android.os.Handler
import android.os.ParcelFileDescriptor
import app.storage.predicates.EmptyLocalFilePredicate
import app.storage.predicates.FreeSpacePredicate
import app.storage5.FileDescriptorOpener
import app.storage5.ProxyFileDescriptorOpener

/**
 * Open file descriptors according to device conditions.
 *
 * @param handlerRead          handler for read operations.
 * @param handlerWrite         handler for write operations.
 * @param localUploadFileExists   determine if descriptors should be opened for local files.
 * @param deviceHasEnoughFreeSpacePredicate   determine if device has enough free space.
 * @param localDescriptorProvider       Provider of [ParcelFileDescriptor] from local sources.
 * @param remoteDescriptorProvider      Provider of [ParcelFileDescriptor] from remote sources.
 *
 */
class DocumentDescriptorProvider(
    private val handlerRead: Handler,
    private val handlerWrite: Handler,
    private val localUploadFileExists: EmptyLocalFilePredicate,
    private val deviceHasEnoughFreeSpacePredicate: FreeSpacePredicate,
    private val localDescriptorProvider: FileDescriptorOpener,
    private val remoteDescriptorProvider: ProxyFileDescriptorOpener
) {

    fun openDocument(
        mode: String?,
        documentId: String,
        signal: CancellationSignal?
    ): ParcelFileDescriptor {
        // A null or unrecognised mode string is handled by parseMode, which may throw.
        val parsedMode = ParcelFileDescriptor.parseMode(mode)
        val isWriteMode = parsedMode and ParcelFileDescriptor.MODE_WRITE_ONLY != 0
        val handler = if (isWriteMode) handlerWrite else handlerRead

        // The local provider is used only for writes to an existing empty local upload file with
        // enough free space; reads and every other case go remote.
        val descriptorProvider =
            if (isWriteMode &&
                localUploadFileExists.isEmptyExistingFile(documentId) &&
                deviceHasEnoughFreeSpacePredicate.hasEnoughFreeSpace(Unit)
            ) {
                localDescriptorProvider
            } else {
                remoteDescriptorProvider
            }

        // Opening and attaching the cancel listener happen under the instance lock, so concurrent
        // opens on this provider run one at a time.
        synchronized(this) {
            val descriptor = descriptorProvider.openFileDescriptor(parsedMode, documentId, handler)

            // Cancelling closes the descriptor, even if it was already returned to the caller.
            signal?.setOnCancelListener {
                descriptor.close()
            }

            return descriptor
        }
    }
}
