/*
 * Keeps listeners and refreshes the storage quota through a given API client.
 */
package app.quota;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface StorageQuotaController {
    void addListener(StorageQuotaListener listener);

    void removeListener(StorageQuotaListener listener);

    void refresh(ApiClientWrapper apiClient);
}
