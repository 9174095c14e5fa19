/*
 * Provides one shared Repository for RemoteTargetOperationsParams, backed by an in-memory store.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.repository.OneTimeInMemoryRepository;
import com.belnonex.evmelix.repository.Repository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ImportFilesModule {

    @Provides
    @Singleton
    Repository<RemoteTargetOperationsParams> provideRemoteTargetOperationsParamsRepository() {
        return new OneTimeInMemoryRepository<>();
    }

}
