package encryption;

import api.ApiClientWrapper;

/**
 * Creates a TlDirKeyNameLoader bound to the given API client.
 */
public interface ModelCreator {
    TlDirKeyNameLoader create(ApiClientWrapper model);
}
