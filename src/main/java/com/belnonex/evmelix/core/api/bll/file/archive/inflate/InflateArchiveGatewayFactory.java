/*
 * Declares how archive extraction gateways are built from a source archive and a target location,
 * given either as two paths or as two FileInfo values.
 */
package com.belnonex.evmelix.core.api.bll.file.archive.inflate;

import com.belnonex.evmelix.api.bll.file.archive.inflate.InflateArchiveGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface InflateArchiveGatewayFactory {

    InflateArchiveGateway<RemoteFileInfo> create(String sourcePath, String targetPath);

    InflateArchiveGateway<RemoteFileInfo> create(FileInfo sourceInfo, FileInfo targetInfo);

}
