/*
 * Chooses the base directory and source for a FileUploadSession. The map branch uses the given
 * directory's own path and a FileSource for it, and the orElseGet branch uses the base string with
 * a PidMappedSource backed by the service locator.
 */
package app.request

import app.result.Result
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.StoppableOutput
import app.descriptor2.PathDescriptor
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import app.settings.contract.SettingsScreenContract
import contracts.FileSource
import contracts.PidMappedSource

class UploadSessionFactory(
	private val apiClientWrapper: ApiClientWrapper,
	private val pidRepository: ServiceLocator,
) : RequestFactory {
	override fun createRequest(
		base: String,
		files: List<FileInfo2>,
		filesDir: Result<FileInfo2>,
		listener: StoppableOutput.OutputTarget,
	): SettingsScreenContract = filesDir.map {
		{ file: FileInfo2 ->
			FileUploadSession(
				PathDescriptor(file.path()), FileSource(file), files, listener, apiClientWrapper
			)
		}.invoke(it)
	}
		.orElseGet {
			// Fallback when filesDir yields no value: base serves both as the path descriptor and
			// as the key for the PidMappedSource.
			FileUploadSession(
				PathDescriptor(base),
				PidMappedSource(base, pidRepository),
				files, listener, apiClientWrapper
			)
		}
}
