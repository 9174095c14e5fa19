/*
 * Downloads a key file from a remote path into memory and decrypts it with EvriMexNative using the
 * service key and the user's password. getFileKey blocks the calling thread until the download
 * gateway emits its first result. It then either returns a non-null key or throws IOException.
 */
package com.belnonex.evmelix.api.bll.encrypting.file_key;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileByPathOrPidGateway;
import com.belnonex.evmelix.core.repository.PidRepository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileKeyLoader {

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;

    public FileKeyLoader(ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    public EvriMexNative.evrimex_key getFileKey(EvriMexNative.evrimex_key serviceKey, String remoteKeyFilePath, String currentUserPassword) throws IOException {
        EvriMexNative.evrimex_key fileKey = null;
        // The gateway writes the downloaded bytes into this buffer, which it obtains through
        // onPrepareOutputStream.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // blockingFirst makes the download synchronous. Progress callbacks are ignored.
        final DomainGatewayResult gatewayResult = new GetFileByPathOrPidGateway(remoteKeyFilePath, pidRepository, apiClientWrapper, new StreamReadingGateway.Listener() {
            @Override
            public OutputStream onPrepareOutputStream() {
                return baos;
            }

            @Override
            public void onDownloadProgress(long downloaded, long total) {
            }
        }).execute().blockingFirst();
        // A gateway error and an empty download both end in the load failure below, so a zero-byte
        // key file never reaches the decoder.
        if (gatewayResult.getError() == null && baos.size() != 0) {
            EvriMexNative.evrimex_key_file keyFileData = new EvriMexNative.evrimex_key_file(baos.size(), baos.toByteArray());
            // A native exception is printed and swallowed, which leaves fileKey null so the check
            // below turns it into a decode IOException.
            try {
                fileKey = EvriMexNative.decKeyFromFile(serviceKey, keyFileData, currentUserPassword);
            } catch (EvriMexNative.EvriMexException e) {
                e.printStackTrace();
            }
            if (fileKey == null) {
                throw new IOException("Can not decode file key");
            }
        } else {
            throw new IOException("Can not load file key");
        }
        return fileKey;
    }
}
