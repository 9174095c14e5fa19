/*
 * Builds an UploadSession for a list of files in one of two ways that share the listener and API
 * client. The default gateway copies the files by path into the default base directory. The
 * alternate one collects the files' resource ids, asks the composite contract for a base
 * directory, and builds a link-list session there.
 */
package app.request

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.StoppableOutput
import app.descriptor2.CopyDescriptor
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import app.model.FileInfo2
import app.settings.contract.SettingsScreenContract
import app.settings.contract.UploadSession
import contracts.CompositeContract
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FileUploadSession(
	private val defaultBaseDirDescriptor: Descriptor,
	private val getAlternateBaseDirDescriptor: CompositeContract,
	private val files: List<FileInfo2>,
	private val listener: StoppableOutput.OutputTarget,
	private val apiClientWrapper: ApiClientWrapper,
) : GatewayRouter<SettingsScreenContract>(), SettingsScreenContract {
	/**
	 * mapNotNull drops files without a resource id; if the contract's Maybe completes empty, no
	 * session is emitted.
	 */
	override fun getErrorHandlerScheduler() = Single.just(files.mapNotNull { it.resourceId() })
		.flatMapMaybe { fileIds: List<String> ->
			getAlternateBaseDirDescriptor.invoke()
				.map(SessionOpener(this, fileIds))
		}

	override fun createDefaultGateway() = createSession(
		defaultBaseDirDescriptor, CopyDescriptor(files.map { it.path() })
	)

	private fun createSession(baseDir: Descriptor, fileList: FileListDescriptor): SettingsScreenContract =
		UploadSession(baseDir, fileList, listener, apiClientWrapper)

	/**
	 * Named Function so the Rx map can reuse the outer session's createSession with the captured
	 * ids.
	 */
	private class SessionOpener(
		private val session: FileUploadSession,
		private val fileIds: List<String>,
	) : Function<Descriptor, SettingsScreenContract> {
		override fun apply(t: Descriptor): SettingsScreenContract =
			session.createSession(t, LinkListSource(fileIds))
	}
}
