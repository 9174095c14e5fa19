package keyfile;

import app.callbacks2.StoppableOutput;
import app.download2.FileTransfer;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evrimex.EvriMexNative;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import session.Result;

/**
 * Reads an item's key file from its folder and decrypts the item key in it with the folder key,
 * so the same key can be written again under another name.
 */
public class KeyFileEncoder {
    private final ApiClientWrapper client;
    private final ServiceLocator session;

    public KeyFileEncoder(ApiClientWrapper client, ServiceLocator session) {
        this.client = client;
        this.session = session;
    }

    /**
     * Blocks until the key file named keyFileName in folder is downloaded. Throws IOException if the
     * download fails, comes back empty, or cannot be decrypted with key for name.
     */
    public EvriMexNative.evrimex_key encode(FileInfo2 folder, EvriMexNative.evrimex_key key, String keyFileName, String name) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        StoppableOutput.OutputTarget target = new StoppableOutput.OutputTarget() {
            @Override
            public OutputStream openOutput() {
                return output;
            }

            @Override
            public void onProgress(long done, long total) {
            }
        };
        String path = new File(folder.getPath(), keyFileName).getPath();
        Result result = new FileTransfer(path, session, client, target, 4096).produce().blockingFirst();
        // An empty body counts as a failed load even when the transfer reports no error.
        if (result.getError() != null || output.size() == 0) {
            throw new IOException("Can not load file key");
        }
        EvriMexNative.evrimex_key_file keyFile = new EvriMexNative.evrimex_key_file(output.size(), output.toByteArray());
        try {
            return EvriMexNative.decKeyFromFile(key, keyFile, name);
        } catch (EvriMexNative.EvriMexException e) {
            throw new IOException("Can not decode file key");
        }
    }
}
