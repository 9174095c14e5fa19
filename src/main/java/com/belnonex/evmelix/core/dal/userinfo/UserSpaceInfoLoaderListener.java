/*
 * Callbacks for a space info load: a result, an empty result, or an error.
 */
package com.belnonex.evmelix.core.dal.userinfo;

public interface UserSpaceInfoLoaderListener {
	void onLoad(IUserSpaceInfo userSpaceInfo);
    void onLoadWithoutResult();
    void onError();
}
