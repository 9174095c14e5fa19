/*
 * Wires each request into a gateway that holds a path descriptor and a use case for finding the
 * remote pid, plus the shared API client wrapper and a new RemoteFileInfo response transformer.
 * Path inputs pass the path and the pid repository to GetPidDescriptorByPathUseCase; FileInfo
 * inputs pass the FileInfo to GetPidDescriptorFromFileInfoUseCase. Unpaged overloads build no
 * request directly: they give GetFullDirectoryGateway a callback that builds a paged gateway for
 * whatever limit and offset it asks for. Defaults flow downward: no sorting becomes
 * SortingOrder.None and no member type becomes MemberType.ALL.
 */
package com.belnonex.evmelix.core.api.bll.directory.get;

import com.belnonex.evmelix.api.bll.directory.get.GetDirectoryGateway;
import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.api.dal.PathDescriptor;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase;
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase;

public class GetDirectoryGatewayFactoryImpl implements GetDirectoryGatewayFactory {

    private final ApiClientWrapper apiClientWrapper;
    /**
     * Only the path-based overloads use this, to build pid lookups by path.
     */
    private final PidRepository pidRepository;

    public GetDirectoryGatewayFactoryImpl(
            final ApiClientWrapper apiClientWrapper,
            final PidRepository pidRepository
    ) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    @Override
    public Gateway<RemoteFileInfo> create(final String path, final boolean recursive) {
        // Defaults to no sorting, then delegates to the three-argument form, which wraps the paged
        // factory in GetFullDirectoryGateway.
        return create(path, recursive, new SortingOrder.None());
    }

    @Override
    public Gateway<RemoteFileInfo> create(final String path, final boolean recursive, final SortingOrder sortingOrder) {
        // The callback receives limit first and offset second, then passes them into the paged
        // overload's offset-then-limit order; keep both orders in mind when changing either
        // signature. For example limit 50 and offset 100 build create(path, recursive, 100, 50,
        // sortingOrder).
        return new GetFullDirectoryGateway((limit, offset) -> create(path, recursive, offset, limit, sortingOrder));
    }

    @Override
    public GetDirectoryGateway<RemoteFileInfo> create(
            final String path,
            final boolean recursive,
            final int offset,
            final int limit,
            final SortingOrder sortingOrder
    ) {
        // Each call builds a new gateway with its own path descriptor and pid lookup;
        // MemberType.ALL applies when no member type is given.
        return new GetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(path),
                new GetPidDescriptorByPathUseCase(path, pidRepository),
                recursive,
                offset,
                limit,
                sortingOrder,
                MemberType.ALL,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public GetDirectoryGateway<RemoteFileInfo> create(
            final String path,
            final boolean recursive,
            final int offset,
            final int limit,
            final SortingOrder sortingOrder,
            final MemberType memberType
    ) {
        // Same wiring as the five-argument form, except the caller picks the member type.
        return new GetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(path),
                new GetPidDescriptorByPathUseCase(path, pidRepository),
                recursive,
                offset,
                limit,
                sortingOrder,
                memberType,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public Gateway<RemoteFileInfo> create(final FileInfo fileInfo, final boolean recursive) {
        // FileInfo form of the defaulting chain: no sorting becomes SortingOrder.None.
        return create(fileInfo, recursive, new SortingOrder.None());
    }

    @Override
    public Gateway<RemoteFileInfo> create(final FileInfo fileInfo, final boolean recursive, final SortingOrder sortingOrder) {
        // Same limit-then-offset callback order as the path form; the captured FileInfo is reused
        // for every page.
        return new GetFullDirectoryGateway((limit, offset) -> create(fileInfo, recursive, offset, limit, sortingOrder));
    }

    @Override
    public GetDirectoryGateway<RemoteFileInfo> create(
            final FileInfo fileInfo,
            final boolean recursive,
            final int offset,
            final int limit,
            final SortingOrder sortingOrder
    ) {
        // The path descriptor comes from fileInfo.getPath() while the pid comes from the FileInfo
        // itself, so both describe the same entry; a null fileInfo fails here, while the gateway
        // is built.
        return new GetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(fileInfo.getPath()),
                new GetPidDescriptorFromFileInfoUseCase(fileInfo),
                recursive,
                offset,
                limit,
                sortingOrder,
                MemberType.ALL,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public GetDirectoryGateway<RemoteFileInfo> create(
            final FileInfo fileInfo,
            final boolean recursive,
            final int offset,
            final int limit,
            final SortingOrder sortingOrder,
            final MemberType memberType
    ) {
        return new GetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(fileInfo.getPath()),
                new GetPidDescriptorFromFileInfoUseCase(fileInfo),
                recursive,
                offset,
                limit,
                sortingOrder,
                memberType,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public Gateway<RemoteFileInfo> createLightGateway(String path, int offset, int limit) {
        // Light gateways carry no recursion, sorting or member type, only location and paging.
        return new LightGetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(path),
                new GetPidDescriptorByPathUseCase(path, pidRepository),
                offset,
                limit,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public Gateway<RemoteFileInfo> createLightGateway(String path) {
        // Wraps the paged light form in the same limit-then-offset callback.
        return new GetFullDirectoryGateway((limit, offset) -> createLightGateway(path, offset, limit));
    }

    @Override
    public Gateway<RemoteFileInfo> createLightGateway(FileInfo fileInfo, int offset, int limit) {
        return new LightGetDirectoryByPathOrPidGateway<>(
                new PathDescriptor(fileInfo.getPath()),
                new GetPidDescriptorFromFileInfoUseCase(fileInfo),
                offset,
                limit,
                this.apiClientWrapper,
                new RemoteFileInfoResponseTransformer()
        );
    }

    @Override
    public Gateway<RemoteFileInfo> createLightGateway(FileInfo fileInfo) {
        // Mirrors the path form for a FileInfo location.
        return new GetFullDirectoryGateway((limit, offset) -> createLightGateway(fileInfo, offset, limit));
    }
}
