package app.details;

import android.content.Context;

import app.model.ShareLink;
import com.belnonex.evmelix.R;
import timeconvert.SecondsToDaysConverter;

import java.util.Locale;

/**
 * Status line of a share link row: how long the link stays active, or that it expired, reached its
 * download limit or is inactive (the rewritten generation's ShareLinkStatusTextFactory).
 */
public class DetailsTextFormatter {

    private final Context context;
    private final SecondsToDaysConverter daysConverter;

    public DetailsTextFormatter(Context context, SecondsToDaysConverter daysConverter) {
        this.context = context;
        this.daysConverter = daysConverter;
    }

    /**
     * Picks a base validity text, then lets download exhaustion and inactivity override it, in
     * that order.
     */
    public String format(ShareLink link) {
        final long validDays = daysConverter.toDays(link.getTimeToLive());
        String result;
        // Seven or more remaining days reads the same as unlimited.
        if (link.getTimeToLive() == 0L || validDays >= 7) {
            result = context.getString(R.string.share_active_title);
        } else if (validDays > 1) {
            result = String.format(Locale.US, context.getString(R.string.share_active_for_days_title), validDays);
        } else if (validDays == 1) {
            result = context.getString(R.string.share_expires_today_title);
        } else {
            result = context.getString(R.string.share_validity_expired_title);
        }
        if (!link.hasNoDownloadLimit() && link.getRemainingDownloads() == 0) {
            result = context.getString(R.string.share_max_downloads_reached_title);
        }
        if (link.getStatus() != ShareLink.ShareLinkStatus.VALID) {
            result = context.getString(R.string.share_inactive_title);
        }
        return result;
    }
}
