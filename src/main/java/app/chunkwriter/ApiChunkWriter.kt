/*
 * Uploads chunks of one remote file through the API and blocks until each upload finishes. write
 * sends the chunk through an Rx chain that trims the array, builds an upload with
 * HttpDownloadFactory, takes the first response, turns it into success or error, and retries under
 * RetryPolicy. Failures surface as ErrnoException.
 */
package app.chunkwriter

import android.system.ErrnoException
import android.system.OsConstants
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import app.callbacks2.SingleProvider
import app.descriptor.HttpDownloadFactory
import app.log.Log2
import app.remote.api.ServiceLocator
import app.util3.RetryPolicy
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import session.Result
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function

class ApiChunkWriter(private val filePath: String, apiClientWrapper: ApiClientWrapper, pidRepository: ServiceLocator) : ByteSink {
    private val uploader = HttpDownloadFactory(apiClientWrapper, pidRepository)

    private fun upload(writeOffset: Long, chunkLength: Int, chunkData: ByteArray) {
        // Each retry the predicate allows resubscribes the whole chain, trim included.
        // blockingAwait blocks the caller and rethrows the final error.
        Single.fromCallable { if (chunkData.size != chunkLength) chunkData.copyOfRange(0, chunkLength) else chunkData }.flatMapObservable { createUpload(it, writeOffset).produce() }.firstOrError().flatMap(ResponseToSingleMapper).retry(RetryPredicate(RetryPolicy.defaultPolicy())).ignoreElement().blockingAwait()
    }

    override fun write(fileOffset: Long, chunkLength: Int, fileData: ByteArray) {
        try {
            upload(fileOffset, chunkLength, fileData)
        } catch (e: Exception) {
            Log2.warnWithException("Failed to upload file chunk", e)
            throw toErrnoException(e)
        }
    }

    /**
     * There is nothing to flush because every write has finished uploading before it returns.
     */
    override fun flush() {}

    private fun createUpload(chunkData: ByteArray, writeOffset: Long): SingleProvider<*> = uploader.createDownloadForUrl(filePath, chunkData, writeOffset, System.currentTimeMillis())

    /**
     * An ApiException with INSUFFICIENT_STORAGE anywhere in the cause chain maps to ENOSPC, and
     * anything else maps to EIO.
     */
    private fun toErrnoException(e: Exception): ErrnoException {
        return if (e.findApiException()?.errorCode == ErrorCode.INSUFFICIENT_STORAGE) ErrnoException("I/O while writing: INSUFFICIENT STORAGE", OsConstants.ENOSPC, e)
        else ErrnoException("I/O while writing: General cause", OsConstants.EIO, e)
    }

    /**
     * Walks the cause links so that a wrapped ApiException is still found, and returns null at the
     * end of the chain.
     */
    private fun Throwable?.findApiException(): ApiException?
            = when (this) {
        null -> null
        is ApiException -> this
        else -> cause.findApiException()
    }

    private class RetryPredicate(private val retryPolicy: RetryPolicy) : BiPredicate<Int, Throwable> {
        override fun test(attempt: Int, error: Throwable): Boolean = retryPolicy.shouldRetry(attempt, error)
    }

    private object ResponseToSingleMapper : Function<Any, SingleSource<ByteArray>> {
        /**
         * A Result with a non-null ByteArray value succeeds with that array. Otherwise the Single
         * fails with result.error, which the retry predicate then judges.
         */
        override fun apply(response: Any): SingleSource<ByteArray> = (response as Result).let { result -> (result.value as ByteArray?)?.let { Single.just(it) } ?: Single.error(result.error) }
    }
}
