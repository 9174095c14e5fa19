/*
 * Declares edits to a share link entity (the whole entity, its passcode, its maximum download
 * count, or its validity in days), each returning a ShareLinkEntity through an RxJava Single.
 */
package com.belnonex.evmelix.bll.sharelink.editor.interfaces;

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;

import io.reactivex.Single;

public interface ShareLinkEditor {
    Single<ShareLinkEntity> editShareLink(ShareLinkEntity shareLink);
    Single<ShareLinkEntity> editPasscode(ShareLinkEntity shareLink, String passcode);
    Single<ShareLinkEntity> editMaxDownloadsCount(ShareLinkEntity shareLink, int maxDownloadsCount);
    Single<ShareLinkEntity> editMaxValidityInDaysCount(ShareLinkEntity shareLink, long maxValidityInDays);
}
