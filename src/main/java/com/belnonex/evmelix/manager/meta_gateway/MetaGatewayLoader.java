/*
 * Loads remote file metadata either by path or from an existing FileInfo, wrapped in a gateway
 * result.
 */
package com.belnonex.evmelix.manager.meta_gateway;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

import io.reactivex.Single;

public interface MetaGatewayLoader {

    Single<DomainGatewayResult<RemoteFileInfo>> load(String filePath);

    Single<DomainGatewayResult<RemoteFileInfo>> load(FileInfo fileInfo);
}
