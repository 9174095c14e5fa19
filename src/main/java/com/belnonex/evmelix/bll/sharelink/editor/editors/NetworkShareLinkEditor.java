/*
 * Edits a share link through a gateway and returns the updated entity. Each public edit copies the
 * current values from the given entity, replaces the one being changed and hands them all to one
 * private builder. The builder picks the folder-share or file-link gateway by whether the entity
 * is a directory. A shared transformer turns the gateway's first emission into either the entity
 * or an error.
 */
package com.belnonex.evmelix.bll.sharelink.editor.editors;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import javax.inject.Inject;

public class NetworkShareLinkEditor implements ShareLinkEditor {

    /**
     * 86400 seconds; seven days of validity becomes 604800 seconds.
     */
    private static final long SECONDS_IN_DAY = 24 * 60 * 60;

    private final EditShareLinkGatewayFactory editShareLinkGatewayFactory;
    private final EditShareGatewayFactory editShareGatewayFactory;
    /**
     * Emits the result entity when present, otherwise fails with the gateway's error.
     */
    private final SingleTransformer<DomainGatewayResult<ShareLinkEntity>, ShareLinkEntity>
            domainGatewayResultSingleTransformer =
            single -> single.flatMap(domainGatewayResult -> domainGatewayResult.getResult() != null ?
                    Single.just(domainGatewayResult.getResult()) :
                    Single.error(domainGatewayResult.getError()));

    @Inject
    public NetworkShareLinkEditor(EditShareLinkGatewayFactory editShareLinkGatewayFactory,
                                  EditShareGatewayFactory editShareGatewayFactory) {
        this.editShareLinkGatewayFactory = editShareLinkGatewayFactory;
        this.editShareGatewayFactory = editShareGatewayFactory;
    }

    /**
     * Time-to-live, download limit and writable flag are kept. For a protected folder share, an
     * empty or null password is sent as null, which keeps the current password.
     */
    @Override
    public Single<ShareLinkEntity> editPasscode(ShareLinkEntity initialShareLink, String password) {
        return createEditShareGateway(initialShareLink, initialShareLink.getTimeToLiveInSeconds(),
                initialShareLink.getDownloadMaxCount(), password, initialShareLink.isWritable());
    }

    @Override
    public Single<ShareLinkEntity> editMaxDownloadsCount(ShareLinkEntity initialShareLink, int downloadsCount) {
        // The current time-to-live is kept. For a folder
        // share the password is sent as null, so the current password is kept.
        return createEditShareGateway(initialShareLink, initialShareLink.getTimeToLiveInSeconds(), downloadsCount,
                initialShareLink.isDirectory() ? null : initialShareLink.getPassword(),
                initialShareLink.isWritable());
    }

    /**
     * Replaces the time-to-live with one computed from days, so a value of 3 sends 259200 seconds.
     */
    @Override
    public Single<ShareLinkEntity> editMaxValidityInDaysCount(ShareLinkEntity initialShareLink, long validityInDays) {
        return createEditShareGateway(initialShareLink, validityInDays * SECONDS_IN_DAY,
                initialShareLink.getDownloadMaxCount(),
                initialShareLink.isDirectory() ? null : initialShareLink.getPassword(),
                initialShareLink.isWritable());
    }

    /**
     * Resends every current value unchanged, including the password, which passes the same
     * folder-share password check as any edit.
     */
    @Override
    public Single<ShareLinkEntity> editShareLink(ShareLinkEntity initialShareLink) {
        return createEditShareGateway(initialShareLink, initialShareLink.getTimeToLiveInSeconds(),
                initialShareLink.getDownloadMaxCount(), initialShareLink.getPassword(), initialShareLink.isWritable());
    }

    private Single<ShareLinkEntity> createEditShareGateway(ShareLinkEntity shareLinkEntity, long timeToLiveInSeconds,
                                                           long maxDownloadsCount, String password, boolean writable) {
        Gateway<ShareLinkEntity> editShareGateway;
        // Folder shares take the writable flag but no download limit, while file links take the
        // download limit but no writable flag.
        if (shareLinkEntity.isDirectory()) {
            editShareGateway = shouldEditPassword(shareLinkEntity, password) ?
                    editShareGatewayFactory.create(shareLinkEntity.getId(), timeToLiveInSeconds, password, writable) :
                    editShareGatewayFactory.create(shareLinkEntity.getId(), timeToLiveInSeconds, null, writable);
        } else {
            editShareGateway = editShareLinkGatewayFactory.create(shareLinkEntity.getId(), timeToLiveInSeconds,
                    maxDownloadsCount, password);
        }
        // Only the first emission of the gateway is used. If the gateway completes without
        // emitting, the Single fails with NoSuchElementException.
        return editShareGateway.execute().firstOrError().compose(domainGatewayResultSingleTransformer);
    }

    // A protected share keeps its password unless a new non-empty one is given
    private boolean shouldEditPassword(ShareLinkEntity shareLinkEntity, String password) {
        // A null password counts as no new password, so a protected share keeps its current one.
        return !shareLinkEntity.hasPasswordProtection() || (password != null && !password.isEmpty());
    }

}
