/*
 * Checks whether any entry listed under a FileInfo2's path is one that SyncFilter.shouldSkip
 * accepts. A ChildrenPager built from the API client and service locator hands out the listing
 * page by page. The loop returns at the first match, so later pages are never requested. The work
 * runs only when the returned Single is subscribed, on whatever scheduler the subscriber chooses.
 */
package app.cache.file;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.crypto.ChildrenPager;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import io.reactivex.rxjava3.core.Single;
import sync.SyncFilter;

public class ItemScanner {
    private final ApiClientWrapper dataSource;
    private final ServiceLocator resolver;
    private final SyncFilter matcher;

    public ItemScanner(ApiClientWrapper apiClientWrapper,
            ServiceLocator serviceLocator,
            SyncFilter syncFilter) {
        this.dataSource = apiClientWrapper;
        this.resolver = serviceLocator;
        this.matcher = syncFilter;
    }

    /**
     * Returns false when the listing is empty or nothing matches; an exception thrown by the pager
     * or the filter becomes an error of the Single.
     */
    private Boolean containsMatch(FileInfo2 fileInfo2) {
        ChildrenPager pager = new ChildrenPager(dataSource, resolver, fileInfo2.getPath(), 100);
        while (pager.hasMore()) {
            for (FileInfo2 child : pager.nextPage()) {
                if (matcher.shouldSkip(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Single scan(FileInfo2 fileInfo2) {
        return Single.fromCallable(() -> containsMatch(fileInfo2));
    }
}
