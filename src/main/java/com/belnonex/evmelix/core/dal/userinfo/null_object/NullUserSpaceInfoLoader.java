/*
 * A do-nothing IUserSpaceInfoLoader for when no loader is available. Calling load performs no
 * work, and subscribing keeps no reference, so listeners never receive a callback of any kind. A
 * single shared instance is used because the object has no state.
 */
package com.belnonex.evmelix.core.dal.userinfo.null_object;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;

public class NullUserSpaceInfoLoader implements IUserSpaceInfoLoader {

    /**
     * Shared stateless instance; the private constructor stops any others from being made.
     */
    public static final NullUserSpaceInfoLoader INSTANCE = new NullUserSpaceInfoLoader();

    private NullUserSpaceInfoLoader() {
        // singleton
    }

    @Override
    public void load(ApiClientWrapper apiClientWrapper) {

    }

    @Override
    public void subscribe(UserSpaceInfoLoaderListener listener) {

    }

    @Override
    public void unsubscribe(UserSpaceInfoLoaderListener listener) {

    }
}
