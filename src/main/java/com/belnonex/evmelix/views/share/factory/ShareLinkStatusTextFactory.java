/*
 * Chooses the display status string for a share link from its validity period, its remaining
 * downloads and its active flag. It uses the Context it was given for string lookup.
 */
package com.belnonex.evmelix.views.share.factory;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;

import java.util.Locale;

public class ShareLinkStatusTextFactory implements StatusTextFactory<ShareLinkEntity> {

    private final Context context;

    public ShareLinkStatusTextFactory(Context context) {
        this.context = context;
    }

    @Override
    public String getStatus(ShareLinkEntity entity) {
        String result;
        // The first branch is picked from the days left. With 7 or more days, or an unlimited
        // lifetime, the link shows as plainly active. With 3 days, the "active for days" format is
        // filled in as 3. With 1 day it shows "expires today", and with 0 or fewer it shows
        // "expired".
        if (entity.isUnlimitedTimeToLive() || entity.getValidDays() >= 7) {
            result = context.getString(R.string.share_active_title);
        } else if (entity.getValidDays() > 1) {
            result = String.format(
                    Locale.US,
                    context.getString(R.string.share_active_for_days_title),
                    entity.getValidDays());
        } else if (entity.getValidDays() == 1) {
            result = context.getString(R.string.share_expires_today_title);
        } else {
            result = context.getString(R.string.share_validity_expired_title);
        }
        // The later checks overwrite the text, so inactive takes precedence over max downloads
        // reached, which takes precedence over any validity text. For example, an inactive link
        // with 10 days left shows as inactive.
        if (isMaxDownloadsReached(entity)) {
            result = context.getString(R.string.share_max_downloads_reached_title);
        }
        if (isShareLinkInactive(entity)) {
            result = context.getString(R.string.share_inactive_title);
        }
        return result;
    }

    private boolean isMaxDownloadsReached(ShareLinkEntity shareLinkEntity) {
        // A link with unlimited downloads never counts as exhausted. Otherwise only an exact 0
        // remaining matches.
        return !shareLinkEntity.isUnlimitedDownloads() && shareLinkEntity.getDownloadRemaining() == 0;
    }

    private boolean isShareLinkInactive(ShareLinkEntity shareLinkEntity) {
        return !shareLinkEntity.isSharelinkValid();
    }

}
