/*
 * Downloads a remote file through a gateway that addresses it by path by default, with a pid
 * looked up on demand as the alternate. The public constructors take either a path plus a pid
 * repository or a FileInfo. Both build a PathDescriptor for the default and a pid-lookup use case
 * for the alternate, then share the client wrapper, listener and chunk size. The download offset,
 * the downloading flag and stop are forwarded to whichever gateway the base class currently holds.
 * A newly built alternate gateway takes over the current offset.
 */
package com.belnonex.evmelix.core.api.bll.file.get

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway
import com.belnonex.evmelix.api.bll.file.get.GetFileGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

/**
 * Private, so callers must go through the path or FileInfo constructors, which pair each path
 * descriptor with its matching pid lookup.
 */
class GetFileByPathOrPidGateway private constructor(private val defaultDescriptor: RemoteFileDescriptor,
                                                    private val getAlternateDescriptor: GetRemoteFileDescriptorUseCase,
                                                    private val apiClientWrapper: ApiClientWrapper,
                                                    private val listener: StreamReadingGateway.Listener,
                                                    private val chunkSize: Int) : DefaultOrAlternateGateway<Boolean, GetFileGateway>(), GetFileGateway {

    /**
     * JvmOverloads adds a Java overload without chunkSize, which then uses the 4096 default.
     */
    @JvmOverloads
    constructor(path: String,
                pidRepository: PidRepository,
                apiClientWrapper: ApiClientWrapper,
                listener: StreamReadingGateway.Listener,
                chunkSize: Int = GET_FILE_GATEWAY_DEFAULT_CHUNK_SIZE)
            : this(PathDescriptor(path), GetPidDescriptorByPathUseCase(path, pidRepository), apiClientWrapper,
            listener, chunkSize
    )

    /**
     * Both descriptors come from the same FileInfo: the default from its path, and the alternate
     * from the pid lookup on it.
     */
    @JvmOverloads
    constructor(fileInfo: FileInfo,
                apiClientWrapper: ApiClientWrapper,
                listener: StreamReadingGateway.Listener,
                chunkSize: Int = GET_FILE_GATEWAY_DEFAULT_CHUNK_SIZE)
            : this(PathDescriptor(fileInfo.path), GetPidDescriptorFromFileInfoUseCase(fileInfo),
            apiClientWrapper, listener, chunkSize
    )

    override fun createDefaultGateway(): GetFileGateway {
        return GetFileGatewayImpl(defaultDescriptor, apiClientWrapper, listener, chunkSize)
    }

    // Read from and written to the gateway that is current at each call
    override var fileShift: Long
        get() = currentGateway.fileShift
        set(value) {
            currentGateway.fileShift = value
        }

    override fun createAlternateGatewayIfAvailable(): Maybe<GetFileGateway> {
        return getAlternateDescriptor().map { createAlternateGateway(it) }
    }

    override val isDownloading get() = currentGateway.isDownloading

    override fun stop() {
        currentGateway.stop()
    }

    /**
     * Copies the offset read from the current gateway at build time. A download switched to the
     * pid form then continues from that position rather than from the new gateway's own starting
     * shift.
     */
    private fun createAlternateGateway(alternateDescriptor: RemoteFileDescriptor): GetFileGateway {
        return GetFileGatewayImpl(alternateDescriptor, apiClientWrapper, listener, chunkSize).apply {
            fileShift = this@GetFileByPathOrPidGateway.fileShift
        }
    }
}

private const val GET_FILE_GATEWAY_DEFAULT_CHUNK_SIZE = 4096
