/*
 * Keeps a cached ThumbnailProviderRespond per CacheEntry and fills it from two sources. The paging
 * ListRepository yields the first page's offset, and the SyncRepository source loads later pages.
 * Both are seeded with the same item list at construction and are returned to BaseCache as its
 * child components.
 */
package app.list;

import paging.ListRepository;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;
import app.cache6.BaseCache;
import app.cache6.CacheEntry;
import app.cache6.CoreComponent;
import app.domain.repository.AutoUploadSourceFolder;
import app.log.Log2;
import app.sync.SyncRepository;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond;

public class ListLoader extends BaseCache {
    private final ListRepository repository;

    public ListLoader(SyncRepository cache, ListRepository repository, List items, Integer initialOffset) {
        super(cache, initialOffset);
        this.repository = repository;
        this.storeList(items);
    }

    private void storeList(List items) {
        ((SyncRepository)this.source).setItems(items);
        this.repository.setItems(items);
    }

    public Single createFirst(CacheEntry entry, final ThumbnailProviderRespond oldList) {
        // doOnEvent only observes, so the offset or error still reaches the subscriber. On success
        // the cache keeps oldList's loaded data but replaces its counter; for example, offset 40
        // stores a SimpleCounter(40).
        return this.repository.firstPage((AutoUploadSourceFolder)entry.getSource()).toSingle().doOnEvent((offset, error) -> this.onFirstResult(oldList, entry, (Integer) offset, (Throwable) error));
    }

    private void onFirstResult(ThumbnailProviderRespond oldList, CacheEntry entry, Integer offset, Throwable error) {
        if (error != null) {
            Log2.errorWithException(this.getClass().getSimpleName(), error);
        } else {
            ThumbnailProviderRespond newList = new ThumbnailProviderRespond(oldList.getLoadedData(), new SimpleCounter(offset.intValue()));
            this.store(entry, newList);
        }
    }

    public Single createNext(final CacheEntry entry) {
        // The cached page is read when createNext is called, not when the load emits, so the later
        // comparison uses this snapshot.
        final ThumbnailProviderRespond listPage = (ThumbnailProviderRespond)this.getCached(entry);
        // firstOrError takes only the first emission of the load and signals an error if the load
        // completes without one.
        return this.source.load((AutoUploadSourceFolder)entry.getSource(), entry.getTimestamp()).firstOrError().doOnSuccess(newListPage -> this.onNextResult(listPage, entry, (ThumbnailProviderRespond) newListPage));
    }

    private void onNextResult(ThumbnailProviderRespond oldListPage, CacheEntry entry, ThumbnailProviderRespond newListPage) {
        // Stores only when nothing was cached or the data differs, so an unchanged page does not
        // rewrite the cache entry.
        if (oldListPage == null || !oldListPage.isDataEquals(newListPage)) {
            this.store(entry, newListPage);
        }

    }

    @Override
    protected List children() {
        return Arrays.asList(new CoreComponent[]{this.repository, this.source});
    }
}
