/*
 * Builds EncryptedCreateDirectoryGateway objects through an assisted factory and also acts as a
 * RemoteFolderCreator. The three-argument create fills in an absent parent directory. createFolder
 * wraps that call in a SingleProvider whose stream maps the gateway's first response into a
 * session Result.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import app.callbacks2.SingleProvider;
import app.evrimex.move.RemoteFolderCreator;
import app.model.FileInfo2;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.optional.Optional;

import dagger.assisted.AssistedFactory;
import io.reactivex.rxjava3.core.Observable;
import session.Result;

@AssistedFactory
public abstract class EncryptedCreateDirectoryGatewayFactory implements RemoteFolderCreator {

    /**
     * Passes Optional.absent() as the parent directory; otherwise the call is the same as the
     * abstract create.
     */
    public EncryptedCreateDirectoryGateway create(String dirName, boolean isRetryCreate, ApiClientWrapper extendedApiClient) {
        return create(dirName, Optional.absent(), isRetryCreate, extendedApiClient);
    }

    /**
     * The gateway's first result as a Result holding the new folder (FileInfo2) or the error; the
     * request runs when the stream is subscribed.
     */
    @Override
    public SingleProvider createFolder(String path, boolean isRetryCreate, ApiClientWrapper client) {
        // blockingFirst blocks the subscribing thread until the gateway emits. Anything thrown
        // inside the callable, including a gateway that completes without emitting, reaches
        // onErrorReturn and becomes an error Result.
        return () -> Observable.fromCallable(() -> create(path, isRetryCreate, client).execute().blockingFirst())
                .map(response -> response.getError() == null ? new Result(asFileInfo2(response.getResult())) : new Result(response.getError()))
                .onErrorReturn(Result::new);
    }

    /**
     * Copies each RemoteFileInfo field one by one into FileInfo2, passes null as the last
     * argument, then attaches the decoded name.
     */
    private static FileInfo2 asFileInfo2(RemoteFileInfo dir) {
        return new FileInfo2(dir.getPath(), dir.getId(), dir.getName(), dir.isDirectory(), dir.getLastModified(), dir.getCreationTime(),
                dir.getContentLength(), dir.isReadable(), dir.isWritable(), dir.isTeamfolder(), dir.getMembersCount(), dir.getMHash(), null)
                .withDecodedName(dir.getDecodedName());
    }

    /**
     * EncryptedCreateDirectoryGatewayFactory_Impl implements this method.
     */
    public abstract EncryptedCreateDirectoryGateway create(String dirName, Optional<FileInfo> parentDirectory,
                                                    boolean isRetryCreate, ApiClientWrapper extendedApiClient);
}
