/*
 * Builds quota figures from one TimedEntity chosen from a server list. getUsedSpace returns its
 * start time, getTrashSpace its end time, and getAvailableSpace its duration. The display name is
 * the end time formatted by FileSizeFormatter.
 */
package app.quota;

import app.common.FileSizeFormatter;
import app.filter4.Predicate;
import app.model5.TimedEntity;
import settings.keys.KeyNames;

import android.content.Context;

import java.util.List;

public class StorageQuotaImpl implements StorageQuota {

    private final TimedEntity account;
    private final String displayName;

    private StorageQuotaImpl(Context context, TimedEntity account) {
        this.account = account;
        this.displayName = FileSizeFormatter.format(account.getEndTime(), context);
    }

    /**
     * Picks the first entity named "root"; failing that, the first one whose name equals
     * keyJson(). An empty list, or one with neither name, returns null.
     */
    public static StorageQuotaImpl create(Context context, List<TimedEntity> accounts, KeyNames keyNames) {

        TimedEntity accountInfo = findFirst(accounts, StorageQuotaImpl::isRootAccount);

        if (accountInfo == null) {
            final String jsonKey = keyNames.keyJson();
            accountInfo = findFirst(accounts, item -> hasName(jsonKey, item));
        }

        return (accountInfo != null) ? new StorageQuotaImpl(context, accountInfo) : null;
    }

    private static boolean hasName(String name, TimedEntity item) {
        return name.equals(item.getName());
    }

    private static TimedEntity findFirst(List<TimedEntity> accounts, Predicate<TimedEntity> predicate) {
        for (TimedEntity entity : accounts) {
            if (predicate.test(entity)) {
                return entity;
            }
        }
        return null;
    }

    private static boolean isRootAccount(TimedEntity item) {
        return "root".equals(item.getName());
    }

    @Override
    public long getUsedSpace() {
        return this.account.getStartTime();
    }

    @Override
    public long getTrashSpace() {
        return this.account.getEndTime();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public float getUsedPercent() {
        // Computed as start / (start + duration) × 100 in float. Example: start 45 and duration 5
        // give 90.0. When both are zero the result is NaN.
        return ((float) account.getStartTime()) / (account.getStartTime()+account.getDuration()) * 100;
    }

    @Override
    public boolean isNearlyFull() {
        // Strictly above 90, so 90.0 is not nearly full and 95.0 is. NaN also gives false.
        return (getUsedPercent() > 90f);
    }

    public long getAvailableSpace() {
        return this.account.getDuration();
    }
}
