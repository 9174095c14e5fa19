/*
 * Uploads one chunk of bytes at an offset, with a modification time, through one of two
 * PartialUploadFileGatewayImpl instances that differ only in descriptor. The default uses the
 * descriptor passed in, and the alternate uses whatever GetRemoteFileDescriptorUseCase emits.
 * Boolean is the result type the gateways produce.
 */
package com.belnonex.evmelix.core.api.bll.file.partial_upload

import com.belnonex.evmelix.api.bll.file.partial_upload.PartialUploadFileGateway
import com.belnonex.evmelix.api.bll.file.partial_upload.PartialUploadFileGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

class PartialUploadFileByPathOrPidGateway(
    private val defaultDescriptor: RemoteFileDescriptor,
    private val getAlternateDescriptor: GetRemoteFileDescriptorUseCase,
    private val data: ByteArray,
    private val offset: Long,
    private val modificationTime: Long,
    private val modificationTimeUnit: TimeUnit,
    private val apiClientWrapper: ApiClientWrapper
) : DefaultOrAlternateGateway<Boolean, PartialUploadFileGateway>(), PartialUploadFileGateway {
    private fun createGateway(descriptor: RemoteFileDescriptor): PartialUploadFileGateway =
        PartialUploadFileGatewayImpl(
            descriptor,
            data,
            offset,
            modificationTime,
            modificationTimeUnit,
            apiClientWrapper
        )

    override fun createDefaultGateway(): PartialUploadFileGateway =
        createGateway(defaultDescriptor)

    /**
     * getAlternateDescriptor is called as a function on each call. An empty Maybe gives no
     * alternate, and each emitted descriptor gets a new gateway with the same data, offset and
     * time.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<PartialUploadFileGateway> =
        getAlternateDescriptor()
            .map { descriptor -> createGateway(descriptor) }
}
