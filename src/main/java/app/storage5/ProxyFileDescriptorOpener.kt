/*
 * Opens a ParcelFileDescriptor backed by callbacks rather than a real file: the factory builds an
 * object for the document ID, ProxyCallbacks adapts it, and StorageManager routes reads and writes
 * through it.
 */
package app.storage5

import android.content.Context
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import app.factory7.ItemFactory
import app.factory7.ProxyCallbacks

class ProxyFileDescriptorOpener(context: Context, private val callbackFactory: ItemFactory) :
    FileDescriptorOpener {
    private val storageManager: StorageManager

    init {
        // The storage service is looked up once here and reused for every open.
        storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    /**
     * Callbacks run on the given handler's thread, and the mode goes to StorageManager unchanged.
     */
    override fun openFileDescriptor(mode: Int, documentId: String, handler: Handler): ParcelFileDescriptor {
        return storageManager.openProxyFileDescriptor(
            mode,
            ProxyCallbacks.asProxyCallback(
                callbackFactory.create(
                    documentId
                )
            ), handler
        )
    }
}
