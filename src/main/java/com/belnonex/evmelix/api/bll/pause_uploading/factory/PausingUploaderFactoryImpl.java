/*
 * Chooses between an encrypted and a plain pausing uploader for one file path. The injected
 * predicate decides by path alone. On a match, the path is split into parent directory and file
 * name, and these go to EncryptedPausingUploader along with the injected API client, PID
 * repository, cached remote file manager, encryption helpers and logger. Otherwise a
 * PausingUploader is built from the caller's arguments alone. The factory holds only its final
 * injected fields and keeps no per-call state between create calls.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.factory;

import com.belnonex.evmelix.api.bll.pause_uploading.InputStreamCreator;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploader;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderListener;
import com.belnonex.evmelix.api.bll.pause_uploading.PausingUploaderType;
import com.belnonex.evmelix.api.bll.pause_uploading.encryption.EncryptedPausingUploader;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.file.create.CreateFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.partial_upload.PartialUploadFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.utils.EncryptionUtils;

import javax.inject.Inject;

public class PausingUploaderFactoryImpl implements PausingUploaderFactory {

    private final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    private final ICachedRemoteFileMgr cachedRemoteFileMgr;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final EncryptionUtils encryptionUtils;
    private final Logger logger;

    @Inject
    public PausingUploaderFactoryImpl(EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
                                      @Default ApiClientWrapper apiClientWrapper,
                                      PidRepository pidRepository,
                                      ICachedRemoteFileMgr cachedRemoteFileMgr,
                                      EncryptionUtils encryptionUtils,
                                      Logger logger) {
        this.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
        this.cachedRemoteFileMgr = cachedRemoteFileMgr;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.encryptionUtils = encryptionUtils;
        this.logger = logger;
    }

    @Override
    public AbstractPausingUploader create(Optional<FileInfo> fileInfoOpt, String filePath, long fileSize,
                                          PausingUploaderListener pausingUploaderListener, InputStreamCreator inputStreamCreator,
                                          PausingUploaderType uploadType, CreateFileGatewayFactory createFileGatewayFactory,
                                          PartialUploadFileGatewayFactory partialUploadFileGatewayFactory,
                                          PutFileGatewayFactory putFileGatewayFactory) {
        // The predicate sees the full path, so encryption is decided per file; uploadType plays no
        // part in this choice.
        if (encryptedRemoteFilePathPredicate.satisfied(filePath)) {
            // The encrypted uploader takes the path in two parts, the parent directory as
            // encryptionRootPath and the bare name, rather than the whole path.
            String encryptionRootPath = FileUtils.getParentDirPath(filePath);
            String fileName = FileUtils.extractFileName(filePath);
            // fileInfoOpt and uploadType are not passed on this branch, while
            // putFileGatewayFactory and every injected collaborator are.
            return new EncryptedPausingUploader(encryptionRootPath, fileName, fileSize, pausingUploaderListener,
                    inputStreamCreator, createFileGatewayFactory, partialUploadFileGatewayFactory,
                    putFileGatewayFactory, apiClientWrapper, pidRepository, cachedRemoteFileMgr,
                    encryptionUtils, logger);
        } else {
            // The plain uploader receives the full original path, fileInfoOpt and uploadType, but
            // not putFileGatewayFactory or any injected field.
            return new PausingUploader(fileInfoOpt, filePath,
                    fileSize, pausingUploaderListener, inputStreamCreator,
                    uploadType,  createFileGatewayFactory, partialUploadFileGatewayFactory);
        }
    }
}
