/*
 * Builds a share-link cache repository on an in-memory Room database and loads two share lists in
 * a row. The test checks that the second list replaces the first by path. The existing path gets
 * its new download count, the new path is added and the missing one is removed, both from the
 * result and from the table.
 */
package app.fileinfo;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import app.model.ShareLink;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share tab's cache: a loaded share list replaces the cached one, matched by path. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkCacheRepositoryTest {

    @Test
    public void loadedListUpdatesMatchingPathsAddsNewOnesAndDropsStaleOnes() {
        // Main-thread queries are allowed so that blockingGet can run on the test thread. The
        // in-memory database keeps nothing between runs.
        EvmelixDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                EvmelixDatabase.class).allowMainThreadQueries().build();
        ShareLinkCacheRepository repository = new ShareLinkCacheRepository(database.queueDao(),
                new factories.ShareLinkMapper(), new factories.ShareLinkEntityMapper(), new app.sync.diff.ListDiffer());

        // The first load fills the cache with /a and /b, each with 1 download.
        repository.loadForLists(Arrays.asList(share("s1", "/a", 1), share("s2", "/b", 1))).blockingGet();
        // For example, /a@1 becomes /a@5, /b is absent and is dropped, and /c@1 is new and is
        // added.
        List<?> shares = repository.loadForLists(Arrays.asList(share("s1", "/a", 5), share("s3", "/c", 1))).blockingGet();

        // Path@count strings in a TreeSet make the check independent of the order of the result.
        Set<String> seen = new TreeSet<>();
        for (Object item : shares) {
            ShareLink share = (ShareLink) item;
            seen.add(share.getPath() + "@" + share.getDownloadsCount());
        }
        assertEquals(new TreeSet<>(Arrays.asList("/a@5", "/c@1")), seen);
        // Two rows show that /b was removed from the table, not only left out of the returned
        // list.
        assertEquals(2, database.queueDao().getAll().blockingGet().size());
        database.close();
    }

    /**
     * Only the id, path and download count vary; every other constructor argument is fixed.
     */
    private static ShareLink share(String id, String path, long downloads) {
        return new ShareLink(0, path, 0, 10, downloads, "", id, 0, "", ShareLink.ShareLinkStatus.VALID, false,
                ShareLink.FileType.FILE, "", 0, true, 0, false, 0);
    }
}
