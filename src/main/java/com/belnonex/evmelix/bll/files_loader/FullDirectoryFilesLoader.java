/*
 * Fetches a directory's children from the remote API, building a new gateway on each call. Every
 * error becomes an empty list, so callers cannot tell an empty folder from a failed request.
 */
package com.belnonex.evmelix.bll.files_loader;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FullDirectoryFilesLoader implements FilesLoader {

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    @Inject
    public FullDirectoryFilesLoader(@Default ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    @Override
    public Single<List<FileInfo>> load(String path) {
        GetDirectoryGatewayFactoryImpl gatewayFactory = new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository);
        // singleOrError needs exactly one result: an empty or multi-item stream becomes an error,
        // which onErrorReturnItem replaces with an empty list.
        return gatewayFactory.create(path, true).execute()
                             .map(result -> result.getResult().getChilds())
                             .singleOrError()
                             .onErrorReturnItem(Collections.emptyList());
    }
}
