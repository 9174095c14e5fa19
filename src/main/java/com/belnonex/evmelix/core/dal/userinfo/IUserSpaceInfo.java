/*
 * Read-only view of a user's storage quota, used and available space, the share used, and whether
 * to prompt an account upgrade.
 */
package com.belnonex.evmelix.core.dal.userinfo;

public interface IUserSpaceInfo {

	public long getQuota();
	public long getUsedSpace();
	public long getAvailableSpace();
	public float getUserSpacePercentages();
	public String getQuotaString();
	public boolean shouldAskForUpdateAccount();
}
