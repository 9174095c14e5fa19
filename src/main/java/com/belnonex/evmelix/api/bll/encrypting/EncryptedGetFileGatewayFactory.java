/*
 * Assisted factory for EncryptedGetFileGateway, also usable as a GetFileGatewayFactory. The caller
 * passes the file, listener and API client; the implementation supplies the injected dependencies.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EncryptedGetFileGatewayFactory extends GetFileGatewayFactory {

    EncryptedGetFileGateway create(
            FileInfo file,
            StreamReadingGateway.Listener listener,
            ApiClientWrapper apiClientWrapper);
}
