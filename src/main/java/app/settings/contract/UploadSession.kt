package app.settings.contract

import app.callbacks2.StoppableOutput
import app.descriptor2.CompositeListDescriptor
import app.descriptor2.CopyDescriptor
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import evmelix.files.api.FileApi
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import session.Result
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Requests an archive of the listed files under the base directory and writes it into the
 * listener's output, reporting progress per chunk. The Result carries true only when all the bytes
 * the server announced were written, or, when it announced no length (-1), when the stream was read
 * to its end.
 */
class UploadSession(
	private val baseDirDescriptor: Descriptor,
	private val fileListDescriptor: FileListDescriptor,
	private val listener: StoppableOutput.OutputTarget,
	private val apiClientWrapper: ApiClientWrapper,
) : SettingsScreenContract {

	@Volatile
	private var isStop: Boolean = false

	override fun produce(): Observable<Result> = download(apiClientWrapper.client.create(FileApi::class.java))
		.map { Result(save(it)) }
		.onErrorReturn { Result(it) }
		.doOnDispose { isStop = true }

	private fun download(api: FileApi): Observable<ResponseBody> = when (fileListDescriptor) {
		is CopyDescriptor -> api.downloadArchive(
			baseDirDescriptor.relativePath, baseDirDescriptor.dirPid, fileListDescriptor.paths, null
		)
		is LinkListSource -> api.downloadArchive(
			baseDirDescriptor.relativePath, baseDirDescriptor.dirPid, null, fileListDescriptor.pids
		)
		is CompositeListDescriptor -> api.downloadArchiveByNames(
			baseDirDescriptor.relativePath, baseDirDescriptor.dirPid,
			fileListDescriptor.dirPid, fileListDescriptor.fileNames
		)
	}

	private fun save(body: ResponseBody): Boolean {
		val contentLength = body.contentLength()
		var output: OutputStream? = null
		try {
			output = listener.openOutput()
		} catch (e: IOException) {
			e.printStackTrace()
		}
		val out = output ?: run {
			body.close()
			return false
		}
		var input: InputStream? = null
		val buffer = ByteArray(4096)
		var total = 0L
		return try {
			input = body.byteStream()
			var count = input.read(buffer)
			while (count != -1) {
				if (isStop) {
					isStop = false
					return false
				}
				out.write(buffer, 0, count)
				total += count.toLong()
				listener.onProgress(total, contentLength)
				count = input.read(buffer)
			}
			total == contentLength || contentLength == -1L
		} finally {
			out.flush()
			out.close()
			input?.close()
		}
	}
}
