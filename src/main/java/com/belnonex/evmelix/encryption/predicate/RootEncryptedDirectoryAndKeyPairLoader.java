/*
 * For a remote directory path, finds the child file that looks like an encrypted folder's root key
 * and pairs it with the directory listing. load() builds a directory gateway on each call, runs
 * it, and maps every result through mapDomainGatewayResultToDirectoryAndKeyPair, which scans the
 * listed children. tryLoadWithBlocking() waits for the first mapped result and turns any failure
 * into an absent value.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.encryption.DirectoryAndKeyPair;

import io.reactivex.Observable;

public class RootEncryptedDirectoryAndKeyPairLoader {

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final IFileInfoDecorator fileInfoDecorator;

    public RootEncryptedDirectoryAndKeyPairLoader(ApiClientWrapper apiClientWrapper,
                                                  PidRepository pidRepository,
                                                  IFileInfoDecorator fileInfoDecorator) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.fileInfoDecorator = fileInfoDecorator;
    }

    public Optional<DirectoryAndKeyPair> tryLoadWithBlocking(FileInfo fileInfo) {
        try {
            // Blocks the calling thread until the first emission. A stream that completes empty
            // makes blockingFirst throw, and the catch turns that into absent like any other
            // error.
            return load(fileInfo).blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return Optional.absent();
        }
    }

    public Observable<Optional<DirectoryAndKeyPair>> load(FileInfo fileInfo) {
        // A new gateway factory is made on every call, so nothing is cached between loads. Only
        // the path of fileInfo is used.
        return new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(fileInfo.getPath(), true)
                .execute()
                .map(this::mapDomainGatewayResultToDirectoryAndKeyPair);
    }

    private Optional<DirectoryAndKeyPair> mapDomainGatewayResultToDirectoryAndKeyPair(DomainGatewayResult<RemoteFileInfo> apiResult) {
        // A result that carries an error yields absent instead of throwing. Otherwise the children
        // are scanned in listing order and the first key-like child wins, so a directory with two
        // matches pairs with the earlier one.
        if (apiResult.getError() == null) {
            RemoteFileInfo remoteFileInfo = apiResult.getResult();
            for (FileInfo childFileInfo : remoteFileInfo.getChilds()) {
                if (fileInfoDecorator.isLookLikeEncryptedFolderRootKeyFile(childFileInfo)) {
                    return Optional.of(new DirectoryAndKeyPair(remoteFileInfo, childFileInfo));
                }
            }
        }
        return Optional.absent();
    }
}
