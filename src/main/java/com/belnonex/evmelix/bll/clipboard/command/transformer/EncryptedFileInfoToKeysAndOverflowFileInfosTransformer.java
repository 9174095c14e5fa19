/*
 * Expands a list of files with companion files. Every input file is kept. A file whose parent
 * folder is an encrypted folder and whose own remote info has a decoded name gets two more
 * RemoteFileInfos in that folder: a key file and a name overflow file. Both the parent's info and
 * the file's own info are looked up in RemoteFileInfoRepository. If either is absent, the zip is
 * empty and the file gets no companions. The list is handed out only after all lookups finish.
 */
package com.belnonex.evmelix.bll.clipboard.command.transformer;

import android.util.Pair;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EncryptedFileInfoToKeysAndOverflowFileInfosTransformer {

    private final IFileInfoDecorator fileInfoDecorator;
    private final EvmelixPathUtils pathUtils;
    private final RemoteFileInfoRepository remoteFileInfoRepository;

    @Inject
    public EncryptedFileInfoToKeysAndOverflowFileInfosTransformer(IFileInfoDecorator fileInfoDecorator, EvmelixPathUtils pathUtils, RemoteFileInfoRepository remoteFileInfoRepository) {
        this.fileInfoDecorator = fileInfoDecorator;
        this.pathUtils = pathUtils;
        this.remoteFileInfoRepository = remoteFileInfoRepository;
    }

    public Single<List<FileInfo>> transform(List<FileInfo> fileInfos) {
        // Both input files and companions are added to this one list. Companions arrive as lookups
        // complete, so their position among the inputs depends on timing.
        List<FileInfo> result = new ArrayList<>();
        return Observable.fromIterable(fileInfos)
                .doOnNext(result::add)
                .map(FileInfo::getPath)
                .flatMapMaybe(fileInfoPath -> Maybe.zip(getParentDirRemoteFileInfo(fileInfoPath), getDeletedFileRemoteFileInfo(fileInfoPath), Pair::new))
                .doOnNext(pair -> {
                    RemoteFileInfo parentDirRemoteFileInfo = pair.first;
                    RemoteFileInfo deletedFileRemoteFileInfo = pair.second;
                    // Files in encrypted folders have a key file and a name overflow file beside them
                    if (fileInfoDecorator.isEncryptedFolder(parentDirRemoteFileInfo) && deletedFileRemoteFileInfo.hasDecodedName()) {
                        String decodedName = deletedFileRemoteFileInfo.getName();
                        // Example: a decoded name "a.0.d" gives the key name "a.-.0.k" and the
                        // overflow name "a.n". String.replace changes every occurrence of ".0.d",
                        // not only a trailing one.
                        String keyFileName = decodedName.replace(".0.d", ".-.0.k");
                        String overflowFileName = decodedName.replace(".0.d", ".n");
                        result.add(new RemoteFileInfo(parentDirRemoteFileInfo.getPath() + File.separator + keyFileName));
                        result.add(new RemoteFileInfo(parentDirRemoteFileInfo.getPath() + File.separator + overflowFileName));
                    }
                })
                .ignoreElements()
                .andThen(Single.fromCallable(() -> result));
    }

    private Maybe<RemoteFileInfo> getParentDirRemoteFileInfo(String fileInfoPath) {
        // The parent path comes from EvmelixPathUtils, and the parent is read without its children
        // or shares. An empty Optional becomes an empty Maybe.
        return remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(pathUtils.getParentPath(fileInfoPath))
                .flatMapMaybe(remoteFileInfoOptional -> remoteFileInfoOptional.isPresent() ? Maybe.just(remoteFileInfoOptional.get()) : Maybe.empty());
    }

    private Maybe<RemoteFileInfo> getDeletedFileRemoteFileInfo(String fileInfoPath) {
        // As with the parent lookup, an absent entry becomes an empty Maybe, which leaves the zip
        // empty.
        return remoteFileInfoRepository.getRemoteFileInfo(fileInfoPath)
                .flatMapMaybe(remoteFileInfoOptional -> remoteFileInfoOptional.isPresent() ? Maybe.just(remoteFileInfoOptional.get()) : Maybe.empty());
    }
}
