/*
 * Fetches one byte range of a remote file through DownloadService and emits it as a Result. Each
 * produce call cancels any earlier request, then builds and stores a new one so that stop can
 * cancel the current request. The request itself runs only when the returned Observable is
 * subscribed. Failures reach subscribers as Result values, not as stream errors: an HTTP failure
 * becomes an ApiException, and a cancelled call becomes RequestWasCanceledException.
 */
package download

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import app.callbacks2.StoppableOutput
import retrofit2.Call
import retrofit2.Response
import session.Result

internal class FileRangeDownload(
    private val apiClientWrapper: ApiClientWrapper,
    private val path: String,
    private val offset: Long,
    private val length: Int
) : StoppableOutput<ByteArray> {

    private var stopped = false
    private var activeCall: Call<ResponseBody>? = null
    override fun isRunning() = stopped

    override fun produce(): Observable<Result> {
        // Doing network call when subscribed for result. So that it's can be stopped.
        val call: Call<ResponseBody>
        // Cancelling the old call and storing the new one under one lock keeps stop from running
        // between the two steps; stop takes the same lock again, which is allowed because the lock
        // is re-entrant.
        synchronized(this) {
            stop()
            call = createCall().also { activeCall = it }
        }
        return Observable.fromCallable { executeCall(call) }
            .map { response ->
                if (!response.isSuccessful || response.body() == null) {
                    mapError(response)
                } else {
                    Result(response.body()!!.bytes())
                }
            }
            .onErrorReturn(CancelledErrorMapper(call)::mapCancel)
    }

    override fun stop() {
        synchronized(this) {
            activeCall?.cancel()
        }
    }

    /**
     * The Range end is inclusive, so offset 100 and length 50 give bytes=100-149.
     */
    private fun createCall(): Call<ResponseBody> =
        apiClientWrapper.client.create(DownloadService::class.java)
            .downloadRange(
                fileShift = "bytes=$offset-${offset + length - 1}",
                path = path
            )

    private fun executeCall(call: Call<ResponseBody>): Response<ResponseBody> = call.execute()

    /**
     * Checks the call captured in produce, so an error from this request is relabelled as a
     * cancellation only if this same call was cancelled.
     */
    private class CancelledErrorMapper(val call: Call<*>) {
        @Suppress("Unused")
        fun mapCancel(error: Throwable): Result =
            Result(if (call.isCanceled) RequestWasCanceledException() else error)
    }

    private fun mapError(error: Response<ResponseBody>): Result =
        Result(ApiException(ErrorCode.byCode(error.code()), error.message()))
}
