package app.evrimex.move;

import app.callbacks2.SingleProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Creates a remote folder where the folder's name is stored in its remote (encrypted) form; the
 * request runs when the returned stream is subscribed and emits a Result holding the new folder.
 */
public interface RemoteFolderCreator {
    SingleProvider createFolder(String path, boolean isRetryCreate, ApiClientWrapper client);
}
