/*
 * Resolves the backup directory as the private folder of the app-me record, wrapping a blocking
 * gateway call in a lazy Single.
 */
package com.belnonex.evmelix.core.backup;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.app.AppMeGatewayFactory;
import com.belnonex.evmelix.core.api.dal.AppMe;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class BackupPathProviderImpl implements BackupPathProvider {

    private final AppMeGatewayFactory appMeGatewayFactory;

    public BackupPathProviderImpl(AppMeGatewayFactory appMeGatewayFactory) {
        this.appMeGatewayFactory = appMeGatewayFactory;
    }

    @Override
    public Single<String> getBackupDirPath() {
        // Single.create defers the gateway call until subscription, so each subscriber triggers a
        // fresh request.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                // blockingFirst holds whatever thread subscribed until the gateway's first
                // emission arrives.
                DomainGatewayResult<AppMe> domainGatewayResult = appMeGatewayFactory.create()
                        .execute()
                        .blockingFirst();
                // Emits nothing if the subscriber disposed while the call was blocking.
                if (!e.isDisposed()) {
                    // A null result is treated as failure and the gateway's error is forwarded
                    // instead.
                    if (domainGatewayResult.getResult() != null) {
                        e.onSuccess(domainGatewayResult.getResult().getPrivateFolder());
                    } else {
                        e.onError(domainGatewayResult.getError());
                    }
                }
            }
        });
    }
}
