/*
 * Declares the contract for building an AbstractPausingUploader from a file's details, a listener,
 * a stream source, an upload type and three gateway factories. Callers get back only the abstract
 * type, so the implementation decides which concrete uploader runs.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.factory;

import com.belnonex.evmelix.api.bll.pause_uploading.InputStreamCreator;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderListener;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.optional.Optional;

public interface PausingUploaderFactory {

    /**
     * fileInfoOpt is an Optional, so a call may carry no FileInfo at all, and an implementation is
     * free to use only some of these arguments.
     */
    AbstractPausingUploader create(Optional<FileInfo> fileInfoOpt,
                                   String filePath,
                                   long fileSize,
                                   PausingUploaderListener pausingUploaderListener,
                                   InputStreamCreator inputStreamCreator,
                                   PausingUploaderType uploadType,
                                   CreateFileGatewayFactory createFileGatewayFactory,
                                   PartialUploadFileGatewayFactory partialUploadFileGatewayFactory,
                                   PutFileGatewayFactory putFileGatewayFactory);
}
