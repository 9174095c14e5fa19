/*
 * Assisted-injection factory for EncryptedRenameGateway: callers pass the file, the new name, an
 * optional OnExist and the API client, and Dagger supplies the rest.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.OnExist;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EncryptedRenameGatewayFactory {

    /**
     * The short form passes a null OnExist to the gateway.
     */
    default EncryptedRenameGateway create(FileInfo fileInfo, String newName, ApiClientWrapper apiClientWrapper) {
        return create(fileInfo, newName, null, apiClientWrapper);
    }

    EncryptedRenameGateway create(FileInfo fileInfo, String newName,
                                  OnExist onExist, ApiClientWrapper apiClientWrapper);
}
