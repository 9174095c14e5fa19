/*
 * Builds archive extraction gateways that name both the source archive and the target as a path
 * descriptor paired with a pid lookup use case, along with the shared API client wrapper and a new
 * RemoteFileInfo response transformer. The path form hands each path and the pid repository to
 * GetPidDescriptorByPathUseCase; the FileInfo form hands each FileInfo to
 * GetPidDescriptorFromFileInfoUseCase. Constructor arguments run source path, target path, source
 * lookup, target lookup, so swapping any pair would mix up source and target.
 */
package com.belnonex.evmelix.core.api.bll.file.archive.inflate;

import com.belnonex.evmelix.api.bll.file.archive.inflate.InflateArchiveGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase;

public class InflateArchiveGatewayFactoryImpl implements InflateArchiveGatewayFactory {

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    public InflateArchiveGatewayFactoryImpl(
            final ApiClientWrapper apiClientWrapper,
            final PidRepository pidRepository
    ) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    @Override
    public InflateArchiveGateway<RemoteFileInfo> create(final String sourcePath, final String targetPath) {
        return new InflateArchiveByPathOrPidGateway<>(
                new PathDescriptor(sourcePath),
                new PathDescriptor(targetPath),
                new GetPidDescriptorByPathUseCase(sourcePath, pidRepository),
                new GetPidDescriptorByPathUseCase(targetPath, pidRepository),
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public InflateArchiveGateway<RemoteFileInfo> create(final FileInfo sourceInfo, final FileInfo targetInfo) {
        // Both FileInfo values are read here, so a null one fails before any gateway exists.
        return new InflateArchiveByPathOrPidGateway<>(
                new PathDescriptor(sourceInfo.getPath()),
                new PathDescriptor(targetInfo.getPath()),
                new GetPidDescriptorFromFileInfoUseCase(sourceInfo),
                new GetPidDescriptorFromFileInfoUseCase(targetInfo),
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }
}
