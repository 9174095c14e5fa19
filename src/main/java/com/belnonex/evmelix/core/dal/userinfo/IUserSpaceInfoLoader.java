/*
 * Loads space info through an ApiClientWrapper and reports the outcome to subscribed
 * UserSpaceInfoLoaderListener instances.
 */
package com.belnonex.evmelix.core.dal.userinfo;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface IUserSpaceInfoLoader {
    void load(ApiClientWrapper apiClientWrapper);

	void subscribe(UserSpaceInfoLoaderListener listener);
	void unsubscribe(UserSpaceInfoLoaderListener listener);
}
