/*
 * Builds a new SizeGatedTransfer on each call and passes along the ServiceLocator held since
 * construction, so every returned tracker has its own default FileTransfer and position.
 */
package app.download2

import app.callbacks2.StoppableOutput
import app.download.ranged.PositionTracker
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class FileTransferFactory(
	private val pidRepository: ServiceLocator
) : TransferFactory {
	override fun create(
		fileInfo: FileInfo2,
		listener: StoppableOutput.OutputTarget,
		apiClientWrapper: ApiClientWrapper
	): PositionTracker {
		return SizeGatedTransfer(
			fileInfo, listener, apiClientWrapper, pidRepository
		)
	}
}
