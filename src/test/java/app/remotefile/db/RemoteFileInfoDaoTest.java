/*
 * Builds an in-memory Room database that allows queries on the main thread, inserts an entity for
 * each path, and applies deleteChildrenByPath or deleteByPath. paths then reports which candidate
 * paths can still be found.
 */
package app.remotefile.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the cached folder listing drops one entry, or only the entries below a folder. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFileInfoDaoTest {
    /**
     * "/ab" shares the prefix "/a" without being below it, so it must survive the deletions that
     * target "/a".
     */
    private static final String[] PATHS = {"/a", "/a/x", "/a/x/y", "/ab"};

    @Test
    public void deletesTheEntryAtAPathOrOnlyItsDescendants() {
        EvmelixDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                EvmelixDatabase.class).allowMainThreadQueries().build();
        RemoteFileInfoDao dao = database.syncDao();
        for (String path : PATHS) {
            // The id is "id" plus the path and the name is the last segment, e.g. "/a/x/y" gives
            // "y"; the other fields are fixed.
            dao.insert(new RemoteFileInfoDatabaseEntity("id" + path, path, path.substring(path.lastIndexOf('/') + 1),
                    true, 0, 0, 0, true, true, false, 0, "", null, "", null, new byte[0], null));
        }

        // Removes "/a/x" and "/a/x/y" but keeps "/a" itself and the sibling "/ab".
        dao.deleteChildrenByPath("/a");
        assertEquals(Set.of("/a", "/ab"), paths(dao, PATHS));

        dao.deleteByPath("/a");
        assertEquals(Set.of("/ab"), paths(dao, PATHS));
        database.close();
    }

    @Test
    public void deletesOnlyTheChildrenOfTheFolderSpelledExactly() {
        EvmelixDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                EvmelixDatabase.class).allowMainThreadQueries().build();
        RemoteFileInfoDao dao = database.syncDao();
        // "_" is the single-character wildcard of SQL LIKE, so "/aXb/x" would match a pattern
        // built from "/a_b". "/Docs" and "/docs" differ only in case.
        String[] rows = {"/a_b/x", "/aXb/x", "/Docs/x", "/docs/y"};
        for (String path : rows) {
            dao.insert(new RemoteFileInfoDatabaseEntity("id" + path, path, path.substring(path.lastIndexOf('/') + 1),
                    true, 0, 0, 0, true, true, false, 0, "", null, "", null, new byte[0], null));
        }

        dao.deleteChildrenByPath("/a_b");
        dao.deleteChildrenByPath("/Docs");
        assertEquals(Set.of("/aXb/x", "/docs/y"), paths(dao, rows));
        database.close();
    }

    private static Set<String> paths(RemoteFileInfoDao dao, String[] candidates) {
        Set<String> paths = new TreeSet<>();
        for (String path : candidates) {
            // A null result means the path has no entry.
            if (dao.findOptionalByPath(path).blockingGet() != null) {
                paths.add(path);
            }
        }
        return paths;
    }
}
