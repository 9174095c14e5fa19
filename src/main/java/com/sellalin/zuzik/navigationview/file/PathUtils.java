/*
 * Turns an absolute slash-separated path into the chain of paths from the root down to it, by
 * repeatedly trimming the last segment.
 */
package com.sellalin.zuzik.navigationview.file;

import java.util.ArrayList;
import java.util.List;

public class PathUtils {

    public static String ROOT = "/";

    public static List<String> getFilesPaths(String path) {
        List<String> paths = new ArrayList<>();

        UnixFile file = new UnixFile(path);
        // Each ancestor is inserted at the front, so "/a/b" yields "/", "/a", "/a/b"; the list is
        // never empty.
        paths.add(0, file.getPath());

        while (true) {
            file = file.findParent();

            if (file == null) {
                break;
            }

            paths.add(0, file.getPath());
        }

        return paths;
    }

    private static class UnixFile {

        private String absolutePath;

        public UnixFile(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        public UnixFile findParent() {
            if (absolutePath.equals(ROOT)) {
                return null;
            }

            // A slash only at index 0, as in "/a", means the parent is the root. A path with no
            // slash must not be passed: substring would throw.
            if (absolutePath.lastIndexOf(ROOT) == 0) {
                return new UnixFile(ROOT);
            }

            return new UnixFile(absolutePath.substring(0, absolutePath.lastIndexOf(ROOT)));
        }

        public String getPath() {
            return absolutePath;
        }
    }
}
