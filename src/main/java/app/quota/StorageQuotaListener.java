/*
 * Outcomes of a quota refresh: quota loaded, no matching account entry, or the fetch failed.
 */
package app.quota;

public interface StorageQuotaListener {

    void onQuotaLoaded(StorageQuota quota);

    void onNotFound();

    void onError();

}
