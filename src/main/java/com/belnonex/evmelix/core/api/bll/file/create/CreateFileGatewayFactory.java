/*
 * Declares how file creation gateways are built from a full path or from a FileInfo plus a
 * relative path, each with a timeout and existing-file policy.
 */
package com.belnonex.evmelix.core.api.bll.file.create;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.bll.file.create.CreateFileGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface CreateFileGatewayFactory {

    CreateFileGateway<RemoteFileInfo> create(String path, long timeout, OnExist onExist);

    CreateFileGateway<RemoteFileInfo> create(FileInfo fileInfo, String relativePath, long timeout, OnExist onExist);

}
