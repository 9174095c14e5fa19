/*
 * Builds file creation gateways that address the new file as a parent directory plus a bare file
 * name, which the gateway receives separately. The parent directory is given both as a path
 * descriptor and as a use case that finds its pid, together with the shared API client wrapper and
 * a new CreateFileResponseTransformer. The timeout is always passed on as milliseconds, so callers
 * must supply it in that unit.
 */
package com.belnonex.evmelix.core.api.bll.file.create;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.file.create.CreateFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetCompositeDescriptorFromDirInfoAndRelativePathUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase;
import com.belnonex.evmelix.core.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CreateFileGatewayFactoryImpl implements CreateFileGatewayFactory {

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    public CreateFileGatewayFactoryImpl(
            final ApiClientWrapper apiClientWrapper,
            final PidRepository pidRepository
    ) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    @Override
    public CreateFileGateway<RemoteFileInfo> create(final String path, final long timeout, final OnExist onExist) {
        // The full path is split once: the parent locates the directory, and the name is what gets
        // created inside it.
        final String parentDirPath = FileUtils.getParentDirPath(path);
        final String fileName = FileUtils.extractFileName(path);
        return new CreateFileByPathOrPidGateway<>(
                new PathDescriptor(parentDirPath),
                new GetPidDescriptorByPathUseCase(parentDirPath, this.pidRepository),
                fileName,
                timeout,
                TimeUnit.MILLISECONDS,
                onExist,
                this.apiClientWrapper,
                new CreateFileResponseTransformer()
        );
    }

    @Override
    public CreateFileGateway<RemoteFileInfo> create(final FileInfo fileInfo, final String relativePath, final long timeout, final OnExist onExist) {
        final String fileName = FileUtils.extractFileName(relativePath);
        final String parentDirPath = FileUtils.getParentDirPath(relativePath);
        final PathDescriptor pathDescriptor;
        final GetRemoteFileDescriptorUseCase getRemoteFileDescriptorUseCase;
        // An empty parent means the relative path is a bare name, so the file goes straight into
        // the directory the FileInfo describes and its pid comes from that FileInfo.
        if (parentDirPath.isEmpty()) {
            pathDescriptor = new PathDescriptor(fileInfo.getPath());
            getRemoteFileDescriptorUseCase = new GetPidDescriptorFromFileInfoUseCase(fileInfo);
        } else {
            // Otherwise the parent is joined onto the FileInfo path with java.io.File, e.g. base
            // /docs with parent sub gives /docs/sub, and the pid lookup combines the FileInfo with
            // that relative parent.
            pathDescriptor = new PathDescriptor(new File(fileInfo.getPath(), parentDirPath).getPath());
            getRemoteFileDescriptorUseCase = new GetCompositeDescriptorFromDirInfoAndRelativePathUseCase(fileInfo, parentDirPath);
        }
        return new CreateFileByPathOrPidGateway<>(
                pathDescriptor,
                getRemoteFileDescriptorUseCase,
                fileName,
                timeout,
                TimeUnit.MILLISECONDS,
                onExist,
                this.apiClientWrapper,
                new CreateFileResponseTransformer()
        );
    }
}
