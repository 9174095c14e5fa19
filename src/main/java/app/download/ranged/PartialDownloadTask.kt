/*
 * Resumes a file download from a stored byte position. produce() requests the range from
 * getPosition() to the end through FileApi, runs the call synchronously, and copies the body into
 * an output the listener opens, reporting progress as it goes. The outcome is one Result: the
 * success flag, an ApiException for an HTTP error, or a cancellation exception. stop() only sets a
 * volatile flag, and the copy loop acts on it by cancelling the call and marking failure.
 * Subclasses can override copyStream and reach the listener, buffer size and success flag through
 * the protected accessors.
 */
package app.download.ranged

import app.callbacks2.StoppableOutput
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import evmelix.files.api.FileApi
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.Call
import session.Result
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

open class PartialDownloadTask(
        private val fileDescriptor: Descriptor,
        private val apiClientWrapper: ApiClientWrapper,
        private var listener: StoppableOutput.OutputTarget,
        private val bufferSize: Int) : PositionTracker {

    /**
     * Kept so checkStopRequested can cancel the request and the catch block in produce can ask
     * whether it was canceled.
     */
    private var call: Call<ResponseBody>? = null

    @Volatile
    private var stopRequested = false
    /**
     * Set true when copyStream starts. It is cleared by a stop, by a size mismatch, or when no
     * output stream could be opened.
     */
    private var succeeded = false

    private var writing = false

    /**
     * Only changed through setPosition. produce reads it to build the Range header.
     */
    private var position = 0L

    override fun getPosition(): Long {
        return position
    }

    override fun setPosition(position: Long) {
        this.position = position
    }

    override fun isRunning(): Boolean {
        return writing
    }

    override fun produce(): Observable<Result> {
        return try {
            // The header asks for every byte from the position to the end; position 500 gives
            // "bytes=500-".
            call = apiClientWrapper.client
                    .create(FileApi::class.java)
                    .downloadFileRange("bytes=${getPosition()}-", fileDescriptor.dirPid, fileDescriptor.relativePath)
            // execute() blocks, so the whole download finishes before produce returns its
            // Observable.
            val response = call!!.execute()
            if (response.isSuccessful) {
                writeResponseBody(response)
                Observable.just(Result(succeeded))
            } else {
                Observable.just(response.toErrorResult())
            }
        } catch (e: Throwable) {
            // When call is null or was canceled, the thrown error is reported as
            // RequestWasCanceledException; otherwise the original throwable is passed on.
            val throwable = if (call?.isCanceled != false) null else e
            Observable.just(Result(throwable ?: RequestWasCanceledException()))
        }
    }

    private fun cancelCall() {
        call?.cancel()
    }

    // Total size from the Content-Range header, -1 when it is missing or not a number
    private fun Response<*>.parseTotalLength() =
            headers().get(HEADER_CONTENT_RANGE)
                    ?.split("/".toRegex())
                    ?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()
                    ?.get(1)
                    ?.let {
                        // "bytes 500-999/1000" splits on "/" into "bytes 500-999" and "1000",
                        // giving 1000. A non-numeric total such as "*" gives -1.
                        try {
                            it.toLong()
                        } catch (e: NumberFormatException) {
                            -1L
                        }
                    }
                    ?: -1L

    private fun Response<*>.toErrorResult(): Result {
        // Maps the HTTP status code through ErrorCode.byCode and keeps the reason phrase as the
        // message.
        return Result(ApiException(ErrorCode.byCode(code()), message()))
    }

    private fun writeResponseBody(response: Response<*>) {
        (response.body() as ResponseBody?)?.let { body ->
            var totalLength = response.parseTotalLength()
            // Without a Content-Range header the body is the whole file
            val offset = if (totalLength != -1L) {
                // Bytes already held before this response; a total of 1000 with a 500-byte body
                // gives offset 500.
                totalLength - body.contentLength()
            } else {
                // If the body length is also unknown (-1), totalLength stays -1 and the final size
                // check is skipped.
                totalLength = body.contentLength()
                0L
            }
            var outStream: OutputStream? = null
            try {
                outStream = listener.openOutput()
            } catch (e: IOException) {
                // A failed open is only printed, so the null stream leads to the else branch,
                // which closes the body and marks failure.
                e.printStackTrace()
            }
            if (outStream != null) {
                var inStream: InputStream? = null
                try {
                    inStream = BufferedInputStream(body.byteStream())
                    // Set just before copying and cleared in the innermost finally, so isRunning
                    // turns false even if flush or close throws.
                    writing = true
                    copyStream(totalLength, offset, outStream, inStream)
                } finally {
                    try {
                        // Errors from flush or close leave produce's try block and end up as an
                        // error Result in its catch.
                        outStream.flush()
                        outStream.close()
                    } finally {
                        inStream?.close()
                        writing = false
                    }
                }
            } else {
                body.close()
                succeeded = false
            }
        }
    }

    @Throws(IOException::class)
    protected open fun copyStream(totalLength: Long, offset: Long, outStream: OutputStream, inStream: InputStream) {
        val buffer = ByteArray(bufferSize)
        // Set first, so the result can only turn false through a stop or the size check below.
        succeeded = true
        var len: Int
        var totalRead: Long = 0
        while (inStream.read(buffer).also { len = it } >= 0) {
            // Checked after a read and before that chunk is written, so the chunk read when a stop
            // is noticed is never written.
            if (checkStopRequested()) break
            totalRead += len
            // Progress is absolute in the file: offset 500 plus 200 bytes read reports 700 of
            // 1000.
            listener.onProgress(totalRead + offset, totalLength)
            outStream.write(buffer, 0, len)
            outStream.flush()
        }
        // A body that ends early or overruns the expected size counts as failure; an unknown size
        // (-1) is not checked.
        if (totalLength != -1L && totalRead + offset != totalLength) {
            succeeded = false
        }
    }

    protected fun checkStopRequested(): Boolean {
        if (stopRequested) {
            // The flag is reset, so a later produce on the same task runs unless stop is called
            // again.
            stopRequested = false
            succeeded = false
            cancelCall()
            return true
        }
        return false
    }

    override fun stop() {
        // Takes effect only at the next check in copyStream after a read; a stop made before
        // copying begins stays pending until then.
        stopRequested = true
    }

    protected fun setSucceeded(succeeded: Boolean) {
        this.succeeded = succeeded
    }

    protected fun getListener(): StoppableOutput.OutputTarget {
        return listener
    }

    protected fun getBufferSize(): Int {
        return bufferSize
    }

    protected fun setListener(listener: StoppableOutput.OutputTarget) {
        this.listener = listener
    }

    companion object {
        private const val HEADER_CONTENT_RANGE = "Content-Range"
    }

}
