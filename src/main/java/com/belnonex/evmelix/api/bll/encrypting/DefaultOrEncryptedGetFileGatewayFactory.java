/*
 * Chooses, per file, which factory builds the download gateway. create tests the file path with an
 * EncryptionDataPathPredicate and delegates to the encrypted factory on a match, otherwise to the
 * default one, passing the file, listener and client wrapper through unchanged.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.api.bll.encrypting.predicate.EncryptionDataPathPredicate;
import com.belnonex.evmelix.api.bll.file.get.GetFileGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import javax.inject.Inject;

/**
 * Creates the encrypted or the default gateway depending on the file path.
 */
public class DefaultOrEncryptedGetFileGatewayFactory implements GetFileGatewayFactory {

    private final GetFileGatewayFactory defaultGetFileGatewayFactory;
    private final EncryptedGetFileGatewayFactory encryptedGetFileGatewayFactory;

    /**
     * The Default qualifier asks for a separate binding of the GetFileGatewayFactory interface
     * that this class also implements.
     */
    @Inject
    DefaultOrEncryptedGetFileGatewayFactory(@Default GetFileGatewayFactory defaultGetFileGatewayFactory,
                                            EncryptedGetFileGatewayFactory encryptedGetFileGatewayFactory) {
        this.defaultGetFileGatewayFactory = defaultGetFileGatewayFactory;
        this.encryptedGetFileGatewayFactory = encryptedGetFileGatewayFactory;
    }

    @Override
    public GetFileGateway create(FileInfo fileInfo, StreamReadingGateway.Listener listener, ApiClientWrapper apiClientWrapper) {
        EncryptionDataPathPredicate encryptionDataPathPredicate = new EncryptionDataPathPredicate();
        // The path alone decides; no other FileInfo field is checked.
        if (encryptionDataPathPredicate.satisfied(fileInfo.getPath())) {
            return encryptedGetFileGatewayFactory.create(fileInfo, listener, apiClientWrapper);
        }
        // Fallback for every path the predicate rejects.
        return defaultGetFileGatewayFactory.create(fileInfo, listener, apiClientWrapper);
    }
}
