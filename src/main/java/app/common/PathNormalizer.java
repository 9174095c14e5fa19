package app.common;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import app.util3.PathUtils;

/**
 * Brings remote paths into one form: a single leading separator, no repeated or trailing ones.
 */
public class PathNormalizer {

    @Inject
    public PathNormalizer() {
    }

    public String normalize(String path) {
        return PathUtils.normalizePath(path);
    }

    /**
     * The path and each folder above it, outermost first: "/a/b" gives ["/a", "/a/b"].
     */
    public List<String> getPathHierarchy(String path) {
        LinkedList<String> hierarchy = new LinkedList<>();
        String current = normalize(path);
        while (!current.isEmpty() && !PathUtils.SEPARATOR.equals(current)) {
            hierarchy.addFirst(current);
            current = PathUtils.getParentDirPath(current);
        }
        return hierarchy;
    }
}
