/*
 * Assisted factory for EncryptedDeleteGateway: the caller supplies the item and API client, and
 * the implementation supplies the rest.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EncryptedDeleteGatewayFactory {
    EncryptedDeleteGateway create(FileInfo item, ApiClientWrapper extendedApiClient);
}
