/*
 * Holds a default create body as a static method. It forwards the file, listener and API client to
 * the given factory's own three-argument create and returns the result as a GetFileGateway.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public final class EncryptedGetFileGatewayFactory$_CC {
    public static GetFileGateway $default$create(EncryptedGetFileGatewayFactory encryptedGetFileGatewayFactory, FileInfo file, StreamReadingGateway.Listener listener, ApiClientWrapper apiClientWrapper) {
        return encryptedGetFileGatewayFactory.create(file, listener, apiClientWrapper);
    }
}
