/*
 * Downloads one file as a ranged task whose target can be replaced later. Each public constructor
 * turns its inputs into a path descriptor for the default PartialDownloadTask and a source that
 * can produce another descriptor. Position reads and writes go to the tracker captured at
 * construction, while isRunning and stop ask the router's current gateway on each call. When the
 * source yields a descriptor, a new PartialDownloadTask is built for it and given the current
 * position, so the transfer continues instead of starting over.
 */
package app.download2

import app.callbacks2.StoppableOutput
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.download.ranged.PartialDownloadTask
import app.download.ranged.PositionTracker
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import contracts.CompositeContract
import contracts.DirectoryPathSource
import contracts.FileSource
import contracts.PidMappedSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import java.io.File

class FileTransfer : GatewayRouter<PositionTracker>, PositionTracker {
	private val source: Descriptor
	private val sourceProvider: CompositeContract
	private val apiClientWrapper: ApiClientWrapper
	private val listener: StoppableOutput.OutputTarget
	private val bufferSize: Int
	private val delegate: PositionTracker

	/**
	 * The target path joins the directory path and the name, so a directory /a and the name b.txt
	 * give /a/b.txt.
	 */
	@JvmOverloads
	constructor(dirInfo: FileInfo2, fileName: String, apiClientWrapper: ApiClientWrapper, listener: StoppableOutput.OutputTarget, bufferSize: Int = 4096) : this(
		PathDescriptor(File(dirInfo.path, fileName).path),
		DirectoryPathSource(dirInfo, fileName),
		apiClientWrapper, listener, bufferSize
	)

	@JvmOverloads
	constructor(path: String, pidRepository: ServiceLocator, apiClientWrapper: ApiClientWrapper, listener: StoppableOutput.OutputTarget, bufferSize: Int = 4096) : this(
		PathDescriptor(path),
		PidMappedSource(path, pidRepository),
		apiClientWrapper, listener, bufferSize
	)

	constructor(fileInfo: FileInfo2, apiClientWrapper: ApiClientWrapper, listener: StoppableOutput.OutputTarget, bufferSize: Int = 4096) : this(
		PathDescriptor(fileInfo.path),
		FileSource(fileInfo),
		apiClientWrapper, listener, bufferSize
	)

    private constructor(
		source: Descriptor,
		sourceProvider: CompositeContract,
		apiClientWrapper: ApiClientWrapper,
		listener: StoppableOutput.OutputTarget,
		bufferSize: Int
	) {
		this.source = source
		this.sourceProvider = sourceProvider
		this.apiClientWrapper = apiClientWrapper
		this.listener = listener
		this.bufferSize = bufferSize
		// Captured once at construction, so position reads and writes always go to the default
		// gateway, while isRunning and stop ask the current gateway each time.
		this.delegate = gateway as PositionTracker
	}

	override fun setPosition(value: Long) {
		delegate.setPosition(value)
	}

	override fun getPosition(): Long {
		return delegate.getPosition()
	}

	override fun isRunning(): Boolean {
		return (gateway as PositionTracker).isRunning()
	}

	/**
	 * An empty source gives an empty Maybe and no tracker, and each descriptor it resolves gets a
	 * fresh task.
	 */
	override fun getErrorHandlerScheduler(): Maybe<PositionTracker> {
		return sourceProvider.invoke().map { descriptor: Descriptor ->
			this.createStreamTransfer(descriptor)
		}
	}

	override fun stop() {
		(gateway as PositionTracker).stop()
	}

	override fun createDefaultGateway(): PositionTracker {
		return PartialDownloadTask(source, apiClientWrapper, listener, bufferSize)
	}

	/**
	 * The position comes from the tracker captured at construction, so if that tracker stood at
	 * 8192, the new task also starts at 8192.
	 */
	private fun createStreamTransfer(descriptor: Descriptor): PositionTracker {
		val transfer = PartialDownloadTask(descriptor, apiClientWrapper, listener, bufferSize)
		transfer.setPosition(getPosition())
		return transfer
	}
}
