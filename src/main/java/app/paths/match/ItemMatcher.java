package app.paths.match;

import app.download.PathMapper;
import app.model.FileInfo2;

/**
 * Tells whether a player entry stands for the given item: both paths are put through the same
 * mapping and compared. An entry may be a FileInfo2 or a readable-generation FileInfo.
 */
public final class ItemMatcher {

    private ItemMatcher() {
    }

    public static boolean matches(Object entry, PathMapper mapper, FileInfo2 item) {
        String entryPath = pathOf(entry);
        return entryPath != null && mapper.map(entryPath).equals(mapper.map(item.getPath()));
    }

    private static String pathOf(Object entry) {
        if (entry instanceof FileInfo2) {
            return ((FileInfo2) entry).getPath();
        }
        if (entry instanceof com.belnonex.evmelix.core.api.dal.FileInfo) {
            return ((com.belnonex.evmelix.core.api.dal.FileInfo) entry).getPath();
        }
        return null;
    }
}
