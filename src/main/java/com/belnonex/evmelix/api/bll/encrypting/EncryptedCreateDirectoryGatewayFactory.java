package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;

import dagger.assisted.AssistedFactory;

/**
 * Dagger implements the abstract create; callers that have no parent directory use the
 * three-argument overload.
 */
@AssistedFactory
public abstract class EncryptedCreateDirectoryGatewayFactory {

    /**
     * Passes an absent parent directory, so the gateway is built without a known parent.
     */
    public EncryptedCreateDirectoryGateway create(String dirName, boolean isRetryCreate, ApiClientWrapper extendedApiClient) {
        return create(dirName, Optional.absent(), isRetryCreate, extendedApiClient);
    }

    public abstract EncryptedCreateDirectoryGateway create(String dirName, Optional<FileInfo> parentDirectory,
                                                    boolean isRetryCreate, ApiClientWrapper extendedApiClient);
}
