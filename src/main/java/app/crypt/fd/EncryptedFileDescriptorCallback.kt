/*
 * Exposes a remote file as a proxy file descriptor, serving reads through a chunk reader and
 * writes through a byte sink. Both the reader and the sink are built lazily from the same file
 * info, which is looked up once by path. Any failure in that lookup surfaces as EIO. A
 * pending-flush flag records writes that have not yet been flushed. An explicit fsync clears the
 * flag, and release flushes only while it is still set. For files the predicate marks as
 * encrypted, the reported size is the plain-size conversion of the stored size.
 */
package app.crypt.fd

import android.os.ProxyFileDescriptorCallback
import android.system.ErrnoException
import android.system.OsConstants
import app.chunkwriter.ByteSink
import app.chunkwriter.ChunkWriterFactory
import app.log.Log2
import app.model.FileInfo2
import app.provider.FileKeyResolver
import app.remote.api.ServiceLocator
import app.storage3.RemoteStorage
import com.belnonex.evrimex.EvriMexNative
import crypto.chunkio.ChunkReader
import crypto.chunkio.ChunkReaderFactory
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import ui.callbacks.ExtendedListener

open class EncryptedFileDescriptorCallback(
        protected val filePath: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val pidRepository: ServiceLocator,
        private val cachedRemoteFileMgr: RemoteStorage,
        private val encryptedFilePredicate: ExtendedListener,
        private val chunkReaderFactory: ChunkReaderFactory,
        private val fileKeyProvider: FileKeyResolver
) : ProxyFileDescriptorCallback() {

    /**
     * Collects write errors other than EIO for subclasses to inspect, and keeps them for the
     * lifetime of the callback.
     */
    protected val errorLog = mutableListOf<ErrnoException>()
    private val chunkReader: ChunkReader
            get() = chunkReaderLazy.value

    // A missing or failing lookup is reported to the caller as an I/O error
    private fun fetchFileInfo(path: String): FileInfo2 = try {
        // A null result is turned into an exception, so that it goes through the same log-and-EIO
        // path as a thrown lookup error.
        Result.success(cachedRemoteFileMgr.pathOf(path) ?: throw NullPointerException())
    } catch (e: Exception) {
        Result.failure<FileInfo2>(e)
    }.getOrElse {
                Log2.warnWithException("Can't load fileInfo $path", it)
                throw ErrnoException("I/O", OsConstants.EIO)
            }


    protected val fileInfo: FileInfo2
        get() = fileInfoLazy.value

    /**
     * Hook for flush failures during release; by default it ignores them, so release never throws.
     */
    protected open fun onFlushError(e: ErrnoException) = Unit

    /**
     * Called only from onRelease; it flushes only if a non-empty write has happened since the last
     * successful fsync.
     */
    private fun flushIfPending() {
        if (flushPending) {
            try {
                cipher.flush()
            } catch (e: ErrnoException) {
                onFlushError(e)
            }
        }
    }

    /**
     * A Kotlin lazy whose initializer throws stays uninitialized, so a failed lookup is retried on
     * the next access.
     */
    private val fileInfoLazy = lazy { fetchFileInfo(filePath) }
    private val chunkReaderLazy = lazy { chunkReaderFactory.createReader(fileInfo) }

    private var flushPending: Boolean = false
    /**
     * Both the sink and the reader depend on fileInfo, so their first use triggers the path lookup
     * if it has not already run.
     */
    private val cipherLazy = lazy {
        ChunkWriterFactory(
                apiClientWrapper,
                pidRepository,
                fileKeyProvider,
                encryptedFilePredicate
        ).createWriter(
                fileInfo
        )
    }
    private val cipher: ByteSink
        get() = cipherLazy.value

    protected fun setFlushPending(b: Boolean) {
        flushPending = b
    }

    /**
     * The flag is cleared only after flush returns, so a throwing flush leaves it set and release
     * will try again.
     */
    override fun onFsync() {
        cipher.flush()
        setFlushPending(false)
    }

    override fun onGetSize(): Long {
        return if (encryptedFilePredicate.test(fileInfo)) {
            EvriMexNative.convertCryptToPlainSize(fileInfo.size)
        } else {
            fileInfo.size
        }
    }


    override fun onRead(offset: Long, size: Int, data: ByteArray): Int {
        try {
            // The reader fills data starting at offset and returns its result unchanged to the
            // framework.
            return chunkReader.read(offset, size, data)
        } catch (e: ErrnoException) {
            HdCopyErrorHandler.reportIOErr()
            throw e
        }
    }

    override fun onRelease() {
        flushIfPending()
    }

    override fun onWrite(offset: Long, size: Int, data: ByteArray): Int {
        return try {
            cipher.write(offset, size, data)
            // Zero-length writes do not mark a flush as pending.
            if (size > 0) {
                setFlushPending(true)
            }
            size
        } catch (e: ErrnoException) {
            // EIO is rethrown without being recorded, while every other errno is logged before
            // rethrowing.
            if (e.errno != OsConstants.EIO) errorLog.add(e)
            throw e
        }
    }
}
