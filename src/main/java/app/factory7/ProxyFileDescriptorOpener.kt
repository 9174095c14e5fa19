/*
 * Serves a document through a proxy file descriptor. Its reads and writes are answered on the
 * handler by a per-document callback, which ItemFactory builds and ProxyCallbacks adapts.
 */
package app.factory7

import android.content.Context
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import app.storage5.FileDescriptorOpener as BaseFileDescriptorOpener

class ProxyFileDescriptorOpener(context: Context, private val callbackFactory: ItemFactory) : BaseFileDescriptorOpener {
    private val storageManager: StorageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    override fun openFileDescriptor(fileMode: Int, documentId: String, handler: Handler): ParcelFileDescriptor {
        // openProxyFileDescriptor is available only from Android API level 26.
        return storageManager.openProxyFileDescriptor(fileMode, ProxyCallbacks.asProxyCallback(callbackFactory.create(documentId)), handler)
    }
}
