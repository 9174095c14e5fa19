/*
 * Declares how callers get a gateway that uploads one chunk of a file, given the file, its bytes,
 * the starting offset and the chunk length.
 */
package com.belnonex.evmelix.core.api.bll.file.partial_upload;

import com.belnonex.evmelix.api.bll.file.partial_upload.PartialUploadFileGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface PartialUploadFileGatewayFactory {
	PartialUploadFileGateway create(FileInfo file,
	                                byte[] data,
	                                long offset,
	                                long chunkLength);
}
