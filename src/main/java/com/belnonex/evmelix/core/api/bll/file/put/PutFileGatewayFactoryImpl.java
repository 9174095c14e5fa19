/*
 * Builds put gateways that can address the target by path or by PID, sharing one API client and
 * one PID repository across all calls. The path overload resolves the PID through the repository,
 * while the FileInfo overload reads it from the file itself. Both give each gateway its own
 * RemoteFileInfoResponseTransformer to turn the response into a RemoteFileInfo.
 */
package com.belnonex.evmelix.core.api.bll.file.put;

import com.belnonex.evmelix.api.bll.file.put.PutFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase;

public class PutFileGatewayFactoryImpl implements PutFileGatewayFactory {
	private final ApiClientWrapper apiClientWrapper;
	private final PidRepository pidRepository;

	public PutFileGatewayFactoryImpl(ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
		this.apiClientWrapper = apiClientWrapper;
		this.pidRepository = pidRepository;
	}

	@Override
	public PutFileGateway<RemoteFileInfo> create(String path, String mHash, byte[] content) {
		// Each call makes a new gateway and a new transformer, so the gateways this factory
		// returns share only the injected client and repository.
		return new PutFileByPathOrPidGateway<>(new PathDescriptor(path),
											 new GetPidDescriptorByPathUseCase(path, pidRepository),
											 mHash, content, apiClientWrapper, new RemoteFileInfoResponseTransformer());
	}

	@Override
	public PutFileGateway<RemoteFileInfo> create(FileInfo file, String mHash, byte[] content) {
		// The repository plays no part in this overload: the PID descriptor comes from the
		// FileInfo alone, and the path from file.getPath().
		return new PutFileByPathOrPidGateway<>(new PathDescriptor(file.getPath()),
											 new GetPidDescriptorFromFileInfoUseCase(file),
											 mHash, content, apiClientWrapper, new RemoteFileInfoResponseTransformer());
	}
}
