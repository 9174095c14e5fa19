package com.belnonex.evmelix.core.api.dal.interfaces;

/**
 * Describes user's account base information.
 */
public interface IQuota {
    /**
     * Get free space account
     *
     * @return free space in bytes
     */
    long getAvailableSpace();

    /**
     * Get account login name
     *
     * @return login name
     */
    String getName();

    /**
     * Get account quota
     *
     * @return account quota
     */
    long getQuota();

    /**
     * Get used space account
     *
     * @return used space in bytes
     */
    long getUsedSpace();
}
