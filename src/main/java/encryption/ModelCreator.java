/*
 * Builds a TlDirKeyNameLoader for a given ApiClientWrapper.
 */
package encryption;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface ModelCreator {
    TlDirKeyNameLoader create(ApiClientWrapper model);
}
