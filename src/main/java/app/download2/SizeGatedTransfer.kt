/*
 * Wraps a download so that a remote file of zero bytes is handled by opening and closing the
 * output instead of running a ranged transfer. A local size above zero goes straight to
 * getFileGateway, and any other size is checked against the remote metadata first. Position,
 * running state and stop always go to getFileGateway, even when the empty-file path is taken.
 * Failures anywhere in the chain are emitted as a Result holding the error, not as an error
 * signal.
 */
package app.download2

import app.callbacks2.StoppableOutput
import app.download.ranged.PositionTracker
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import app.requests.MetadataFetcher
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Observable
import session.Result

internal class SizeGatedTransfer(
	private val fileInfo: FileInfo2,
	private val listener: StoppableOutput.OutputTarget,
	private val apiClientWrapper: ApiClientWrapper,
	private val pidRepository: ServiceLocator,
	private val getFileGateway: PositionTracker = FileTransfer(
		fileInfo, apiClientWrapper, listener
	)
) : PositionTracker {
	override fun setPosition(value: Long) {
		getFileGateway.setPosition(value)
	}

	override fun getPosition(): Long {
		return getFileGateway.getPosition()
	}

	override fun isRunning(): Boolean {
		return getFileGateway.isRunning()
	}

	override fun stop() = getFileGateway.stop()

	override fun produce(): Observable<Result> {
		return checkFileEmpty(fileInfo)
			.flatMap { isFileEmpty: Boolean ->
				this.createTransfer(isFileEmpty)
			}
			.onErrorReturn(ErrorToResponseMapper::wrapError)
	}

	private fun checkFileEmpty(info: FileInfo2): Observable<Boolean> {
		// A local size of 0 is not trusted alone: with a remote size of 1200 the full transfer
		// still runs, and with a remote size of 0 StreamCloseTransfer is used.
		if (info.size > 0L) {
			return Observable.just(false)
		}
		return fetchMetadata(info)
			.flatMap(MetadataEmptyMapper::mapMetadataToEmpty)
	}

	private fun fetchMetadata(info: FileInfo2): Observable<Result> {
		val fetcher = MetadataFetcher(apiClientWrapper, pidRepository)
		// Entries with a pid are looked up by their file info, all others by path.
		return (if (info.pid != null) fetcher.byFileInfo(info) else fetcher.byPath(info.path)).produce()
	}

	private fun createTransfer(isFileEmpty: Boolean): Observable<Result> {
		val gateway =
			if (isFileEmpty) StreamCloseTransfer(listener) else getFileGateway
		return gateway.produce() as Observable<Result>
	}

	private object MetadataEmptyMapper {
		fun mapMetadataToEmpty(metadataResponse: Result): Observable<Boolean> {
			// A response with no FileInfo2 value becomes an error carrying the response's own
			// error, and produce then turns that error into a Result.
			val value = metadataResponse.value as FileInfo2?

			return if (value != null) Observable.just(value.size == 0L) else Observable.error(metadataResponse.error)
		}
	}

	private object ErrorToResponseMapper {
		fun wrapError(error: Throwable): Result {
			return Result(error)
		}
	}
}
