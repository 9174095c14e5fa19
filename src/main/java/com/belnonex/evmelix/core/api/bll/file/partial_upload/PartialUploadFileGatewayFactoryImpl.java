/*
 * Builds chunk-upload gateways that can address the remote file either by path or by a PID
 * descriptor, both taken from the same FileInfo. One injected API client is shared by every
 * gateway this factory creates.
 */
package com.belnonex.evmelix.core.api.bll.file.partial_upload;

import com.belnonex.evmelix.api.bll.file.partial_upload.PartialUploadFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase;

import java.util.concurrent.TimeUnit;

public class PartialUploadFileGatewayFactoryImpl implements PartialUploadFileGatewayFactory {
	private final ApiClientWrapper apiClientWrapper;

	public PartialUploadFileGatewayFactoryImpl(ApiClientWrapper apiClientWrapper) {
		this.apiClientWrapper = apiClientWrapper;
	}

	@Override
	public PartialUploadFileGateway create(FileInfo file, byte[] data, long offset, long chunkLength) {
		// Offset and chunk length pass through unchanged, while the time unit is always
		// milliseconds here, so callers cannot choose another unit through this factory.
		return new PartialUploadFileByPathOrPidGateway(new PathDescriptor(file.getPath()),
				new GetPidDescriptorFromFileInfoUseCase(file), data, offset, chunkLength,
				TimeUnit.MILLISECONDS, apiClientWrapper);
	}
}
