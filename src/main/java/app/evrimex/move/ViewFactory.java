/*
 * Contract for creating an EncryptedFileDeleter from a file and an API client.
 */
package app.evrimex.move;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.model.FileInfo2;

public interface ViewFactory
{
    EncryptedFileDeleter create( FileInfo2 file, ApiClientWrapper handler );
}
