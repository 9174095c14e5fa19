/*
 * Contract for managing share links on files: creation returns the file paired with its new
 * ShareLinkEntity, with expiry, password, download limit and upload permission each passed as an
 * Optional so any of them can be absent. Links can be deleted, updated, looked up by file or path,
 * moved to a new path, and loaded as an Observable list. The valid-link queries accept a
 * ShareLinkFilter that narrows the result list.
 */
package com.belnonex.evmelix.core.manager.interfaces.sharelink;

import androidx.core.util.Pair;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IShareLinksManager {
    Single<Pair<FileInfo, ShareLinkEntity>> createSharelink(FileInfo resource, Optional<Long> expiry, Optional<String> password, Optional<Long> downloadLimit, Optional<Boolean> uploadAllowed);
    Completable deleteShareLink(String filePath);
    Completable updateShareLink(ShareLinkEntity shareLink);
    Completable updateShareLink(FileInfo file);

    ShareLinkEntity getShareLink(FileInfo file);
    ShareLinkEntity getShareLink(String path);
    void clear();
    String getLink(FileInfo shareLinkedFile);

    boolean isLinkCorrect(FileInfo fileInfo);

    void changePathForSharelink(String oldPath, String path);

    Observable<List<ShareLinkEntity>> loadShareLinks();

    List<FileInfo> getFilesForValidShareLinks();

    List<FileInfo> getFilesForValidShareLinks(ShareLinkFilter<FileInfo> filter);

    Single<ShareLinkEntity> updateShareLinkInfo(String path, boolean isCompleted);

    List<ShareLinkEntity> getValidShareLinks(ShareLinkFilter<ShareLinkEntity> filter);
}
