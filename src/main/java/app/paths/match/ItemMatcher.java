package app.paths.match;

import app.download.PathMapper;
import app.model.FileInfo2;
import app.util3.PathUtils;

/**
 * Tells whether a player entry stands for the given item: it is that item (its path maps to the same
 * folder and it has the same name) or lies inside it (the item is a folder that holds the entry). An
 * entry may be a FileInfo2 or a readable-generation FileInfo.
 */
public final class ItemMatcher {

    private ItemMatcher() {
    }

    public static boolean matches(Object entry, PathMapper mapper, FileInfo2 item) {
        String entryPath = pathOf(entry);
        return entryPath != null && (mapper.map(entryPath).equals(mapper.map(item.getPath()))
                && PathUtils.getFileName(entryPath).equals(PathUtils.getFileName(item.getPath()))
                || PathUtils.normalizePath(entryPath).startsWith(PathUtils.normalizePath(item.getPath()) + PathUtils.SEPARATOR));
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
