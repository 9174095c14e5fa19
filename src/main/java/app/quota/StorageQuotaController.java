package app.quota;

import api.ApiClientWrapper;

/**
 * Listeners hear about quota fetch outcomes; refresh may serve a cached result.
 */
public interface StorageQuotaController {
    void addListener(StorageQuotaListener listener);

    void removeListener(StorageQuotaListener listener);

    void refresh(ApiClientWrapper apiClient);
}
