/*
 * Picks one quota entry from a list and exposes its used, available and total space, the
 * percentage used, and a preformatted quota string. The constructor is private, so the static
 * tryCreateUserSpaceInfo is the only way to build one. It first looks for an entry named "root",
 * then for one whose name equals the current user's folder path. If neither matches, it returns
 * null instead of an instance.
 */
package com.belnonex.evmelix.dal.userinfo;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.interfaces.IQuota;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import java.util.List;

public class UserSpaceInfo implements IUserSpaceInfo {
    private static final float SIZE_TO_ASK_FOR_UPDATE_ACCOUNT = 90.0f;
    private final IQuota quota;
    private final String quotaString;

    public static UserSpaceInfo tryCreateUserSpaceInfo(Context context, List<IQuota> quotaList, final PathProvider pathProvider) {
        // firstOrNull returns the first match in list order, so any later entry with the same name
        // is ignored.
        IQuota quota = firstOrNull(quotaList, item -> "root".equals(item.getName()));
        if (quota == null) {
            // The folder path is looked up only when no "root" entry exists.
            final String currentUserFolderPath = pathProvider.getCurrentUserFolderPath();
            quota = firstOrNull(quotaList, item -> currentUserFolderPath.equals(item.getName()));
        }
        if (quota != null) {
            return new UserSpaceInfo(context, quota);
        }
        return null;
    }

    private static IQuota firstOrNull(List<IQuota> list, Predicate<IQuota> predicate) {
        for (IQuota item : list) {
            if (predicate.satisfied(item)) {
                return item;
            }
        }
        return null;
    }

    private UserSpaceInfo(Context context, IQuota quota) {
        this.quota = quota;
        // The formatted string is computed once here, so getQuotaString reflects the quota value
        // as it was at construction.
        this.quotaString = EvmeLixSpecificStringUtils.getSizeInString(quota.getQuota(), context);
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public float getUserSpacePercentages() {
        // The cast turns used space into a float before the division, so the result keeps its
        // fraction. For example, used 45 and available 55 give 45 / 100 * 100 = 45.0. When both
        // values are 0 the result is NaN.
        return (float) this.quota.getUsedSpace() / (this.quota.getUsedSpace() + this.quota.getAvailableSpace()) * 100.0f;
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public boolean shouldAskForUpdateAccount() {
        // The comparison is strict, so exactly 90% returns false. A NaN percentage also returns
        // false.
        return getUserSpacePercentages() > 90.0f;
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public long getUsedSpace() {
        return this.quota.getUsedSpace();
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public long getAvailableSpace() {
        return this.quota.getAvailableSpace();
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public long getQuota() {
        return this.quota.getQuota();
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
    public String getQuotaString() {
        return this.quotaString;
    }
}
