package app.list;

import paging.ListRepository;
import paging.Offset;
import app.cache6.BaseCache;
import app.cache6.CacheEntry;
import app.cache6.CacheSource;
import app.domain.repository.AutoUploadSourceFolder;
import app.log.Log2;
import app.sync.SyncRepository;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import pagedlist.ListPage;

/**
 * Cache that holds list pages and fills them from both the list repository and the sync source.
 */
public class ListLoader extends BaseCache {
    private final ListRepository repository;

    public ListLoader(SyncRepository cache, ListRepository repository, List items, Integer initialOffset) {
        super(cache, initialOffset);
        this.repository = repository;
        // Both sources get the initial items before any page is requested.
        this.storeList(items);
    }

    private void storeList(List items) {
        ((SyncRepository)this.source).setItems(items);
        this.repository.setItems(items);
    }

    public Single createFirst(CacheEntry entry, final ListPage oldList) {
        return this.repository.firstPage((AutoUploadSourceFolder)entry.getSource()).toSingle().withResult((offset, error) -> this.onFirstResult(oldList, entry, (Integer) offset, (Throwable) error));
    }

    /**
     * On failure the old entry is kept and only the error is logged.
     */
    private void onFirstResult(ListPage oldList, CacheEntry entry, Integer offset, Throwable error) {
        if (error != null) {
            Log2.errorWithException(this.getClass().getSimpleName(), error);
        } else {
            // Keeps the existing items and only moves the offset to the one the repository
            // returned.
            ListPage newList = new ListPage(oldList.items(), new Offset(offset.intValue()));
            this.store(entry, newList);
        }
    }

    public Single createNext(final CacheEntry entry) {
        final ListPage listPage = (ListPage)this.getCached(entry);
        return this.source.load((AutoUploadSourceFolder)entry.getSource(), entry.getTimestamp()).then(newListPage -> this.onNextResult(listPage, entry, (ListPage) newListPage));
    }

    private void onNextResult(ListPage oldListPage, CacheEntry entry, ListPage newListPage) {
        // Stores only when nothing is cached yet or the loaded page differs, which avoids needless
        // updates.
        if (oldListPage == null || !oldListPage.sameAs(newListPage)) {
            this.store(entry, newListPage);
        }

    }

    @Override
    protected List children() {
        return Arrays.asList(new CacheSource[]{this.repository, this.source});
    }
}
