/*
 * Reports the account's remaining cloud storage as a one-value Observable: it fetches the
 * user-scope quota list, turns it into a UserSpaceInfo and subtracts used space from quota. All of
 * this runs when getFreeSpace is called, not on subscription. The calling thread waits on the
 * quota request. Zero is emitted when no quota data or space info is available.
 */
package com.belnonex.evmelix.backup.general;

import android.content.Context;

import com.syvera.general.AccountSpaceLoader;
import com.belnonex.evmelix.api.bll.quota.QuotaGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.quota.QuotaGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.interfaces.IQuota;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfo;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AccountSpaceLoaderImpl implements AccountSpaceLoader {

    private final Context context;
    private final ApiClientWrapper apiClientWrapper;
    private final PathProvider pathProvider;

    @Inject
    AccountSpaceLoaderImpl(Context context, @Default ApiClientWrapper apiClientWrapper, PathProvider pathProvider) {
        this.context = context;

        this.apiClientWrapper = apiClientWrapper;

        this.pathProvider = pathProvider;
    }

    @Override
    public Observable<Long> getFreeSpace() {
        // blockingFirst waits on the current thread for the gateway's first emission, so the
        // returned Observable is already resolved; an error from the gateway is rethrown here
        // instead of being emitted.
        final DomainGatewayResult<List<IQuota>> quotaResult = new QuotaGatewayFactoryImpl(apiClientWrapper)
                .create(QuotaGateway.SCOPE_USER).execute().blockingFirst();

        final List<IQuota> accountQuota = quotaResult.getResult();
        if (accountQuota != null) {
            final UserSpaceInfo userSpaceInfo = UserSpaceInfo.tryCreateUserSpaceInfo(
                    context, accountQuota, pathProvider);
            if (userSpaceInfo != null) {
                // For example a quota of 10000 with 2500 used emits 7500; a used value larger than
                // the quota gives a negative number.
                return Observable.just(userSpaceInfo.getQuota() - (userSpaceInfo.getUsedSpace()));
            }
        }
        // Reached both when the gateway result holds no list and when tryCreateUserSpaceInfo
        // returns null.
        return Observable.just(0L);
    }
}
