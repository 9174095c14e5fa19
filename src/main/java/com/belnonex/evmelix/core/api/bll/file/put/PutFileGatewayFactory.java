/*
 * Declares two ways to get a put gateway that yields RemoteFileInfo: from a plain path string, or
 * from an existing FileInfo, each with a hash and content bytes.
 */
package com.belnonex.evmelix.core.api.bll.file.put;

import com.belnonex.evmelix.api.bll.file.put.PutFileGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface PutFileGatewayFactory {
	PutFileGateway<RemoteFileInfo> create(String path, String mHash, byte[] content);

	PutFileGateway<RemoteFileInfo> create(FileInfo file, String mHash, byte[] content);
}
