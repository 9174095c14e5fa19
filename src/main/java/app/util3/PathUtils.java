package app.util3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Path and name helpers for remote paths ("/a/b/c.txt", "/" as separator) and local files.
 */
public final class PathUtils {
    public static final String SEPARATOR = "/";

    /** Characters that no file or folder name may hold. */
    private static final String INVALID_NAME_CHARS = "\\/:*?\"<>|";

    private static final Pattern NUMBERED_NAME = Pattern.compile("^(.*)\\((\\d+)\\)$");

    private PathUtils() {
    }

    private static String trimTrailingSeparator(String path) {
        String result = path;
        while (result.length() > 1 && result.endsWith(SEPARATOR)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * The folder that holds path, without a trailing separator: "/a/b" gives "/a", while "/a" and
     * "a" give "", so walking upward ends on a blank path.
     */
    public static String getParentDirPath(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = trimTrailingSeparator(path);
        int index = trimmed.lastIndexOf(SEPARATOR);
        return index <= 0 ? "" : trimmed.substring(0, index);
    }

    public static String getParent(String path) {
        return getParentDirPath(path);
    }

    public static String getParentPath(String path) {
        return getParentDirPath(path);
    }

    public static String getDirectoryPath(String path) {
        return getParentDirPath(path);
    }

    public static String parentOf(String path) {
        return getParentDirPath(path);
    }

    /** The document id of the folder that holds the document. */
    public static String getParentId(String documentId) {
        return getParentDirPath(documentId);
    }

    /** The last segment of path: "/a/b.txt" gives "b.txt". */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = trimTrailingSeparator(path);
        return trimmed.substring(trimmed.lastIndexOf(SEPARATOR) + 1);
    }

    public static String getName(String path) {
        return getFileName(path);
    }

    public static String fileName(String path) {
        return getFileName(path);
    }

    public static String extractFileName(String path) {
        return getFileName(path);
    }

    public static String getCurrentDirName(String path) {
        return getFileName(path);
    }

    /** The name without its last extension: "a.tar.gz" gives "a.tar"; a leading dot is kept. */
    public static String removeExtension(String name) {
        if (name == null) {
            return "";
        }
        int index = name.lastIndexOf('.');
        return index <= 0 ? name : name.substring(0, index);
    }

    public static String getBaseName(String path) {
        return removeExtension(getFileName(path));
    }

    public static String getFileNameWithoutExtension(String path) {
        return getBaseName(path);
    }

    public static String extractFileNameWithoutExtension(String path) {
        return getBaseName(path);
    }

    /** The extension without the dot, or "" when the name has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        return index <= 0 ? "" : name.substring(index + 1);
    }

    /** One separator between the parts: ("/a/", "/b") gives "/a/b". */
    public static String join(String parent, String child) {
        if (parent == null || parent.isEmpty()) {
            return child;
        }
        if (child == null || child.isEmpty()) {
            return parent;
        }
        String head = parent.endsWith(SEPARATOR) ? parent.substring(0, parent.length() - 1) : parent;
        String tail = child.startsWith(SEPARATOR) ? child.substring(1) : child;
        return head + SEPARATOR + tail;
    }

    /**
     * Collapses repeated separators and drops a trailing one, keeping a single leading separator:
     * "a//b/" gives "/a/b".
     */
    public static String normalizePath(String path) {
        if (path == null || path.isEmpty()) {
            return SEPARATOR;
        }
        String collapsed = path.replace('\\', '/').replaceAll("/{2,}", SEPARATOR);
        if (!collapsed.startsWith(SEPARATOR)) {
            collapsed = SEPARATOR + collapsed;
        }
        return trimTrailingSeparator(collapsed);
    }

    /** A remote path for a local path, which keeps its name parts. */
    public static String remotePath(String localPath) {
        return normalizePath(localPath);
    }

    /** A folder name without separators at its ends. */
    public static String normalizeFolder(String folder) {
        if (folder == null) {
            return "";
        }
        String result = folder.trim();
        while (result.startsWith(SEPARATOR)) {
            result = result.substring(1);
        }
        return trimTrailingSeparator(result);
    }

    /** A document id or file id taken as a path; null gives "". */
    public static String toPath(String id) {
        return id == null ? "" : id;
    }

    public static String withTrailingSeparator(String path) {
        if (path == null || path.isEmpty()) {
            return SEPARATOR;
        }
        return path.endsWith(SEPARATOR) ? path : path + SEPARATOR;
    }

    public static String appendSeparator(String path) {
        return withTrailingSeparator(path);
    }

    public static String toDirectoryPath(String path) {
        return withTrailingSeparator(path);
    }

    /** True when both name the same folder, whatever their trailing separators. */
    public static boolean isSameDirectory(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        return trimTrailingSeparator(first).equals(trimTrailingSeparator(second));
    }

    /** A name is valid when it is not blank, not "." or "..", and holds no reserved character. */
    public static boolean isValidName(String name) {
        if (name == null || name.trim().isEmpty() || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 0x20 || INVALID_NAME_CHARS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /** Replaces every reserved character with "_". */
    public static String sanitizeFileName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            builder.append(c < 0x20 || INVALID_NAME_CHARS.indexOf(c) >= 0 ? '_' : c);
        }
        return builder.toString();
    }

    /** Puts suffix before the extension: ("a.jpg", "_1") gives "a_1.jpg". */
    public static String makeFileNameWithSuffix(String fileName, String suffix) {
        String name = getFileName(fileName);
        String prefix = fileName.substring(0, fileName.length() - name.length());
        String base = removeExtension(name);
        String extension = name.substring(base.length());
        return prefix + base + suffix + extension;
    }

    /** The name of the modified copy of a file: "a.jpg" gives "a_modified.jpg". */
    public static String makeFileNameWithModifySuffix(String fileName) {
        return makeFileNameWithSuffix(fileName, "_modified");
    }

    /**
     * The next numbered name: "a.txt" gives "a(1).txt", "a(1).txt" gives "a(2).txt".
     */
    public static String nextAvailableName(String fileName) {
        String base = removeExtension(fileName);
        String extension = fileName.substring(base.length());
        Matcher matcher = NUMBERED_NAME.matcher(base);
        if (matcher.matches()) {
            long next = Long.parseLong(matcher.group(2)) + 1;
            return matcher.group(1) + "(" + next + ")" + extension;
        }
        return base + "(1)" + extension;
    }

    public static File toFile(String path) {
        return new File(path);
    }

    public static File resolveDirectory(String path) {
        return new File(path);
    }

    /** The children of a folder; none for a file or an unreadable folder. */
    public static List<File> listChildren(File directory) {
        File[] children = directory.listFiles();
        return children == null ? Collections.<File>emptyList() : Arrays.asList(children);
    }

    /** The files (not folders) directly in the folder. */
    public static List<File> listFiles(File directory) {
        List<File> files = new ArrayList<>();
        for (File child : listChildren(directory)) {
            if (child.isFile()) {
                files.add(child);
            }
        }
        return files;
    }

    /** The folder and every folder below it, the folder first. */
    public static List<File> listDirectories(File root) {
        List<File> directories = new ArrayList<>();
        if (root != null && root.isDirectory()) {
            directories.add(root);
            for (File child : listChildren(root)) {
                if (child.isDirectory()) {
                    directories.addAll(listDirectories(child));
                }
            }
        }
        return directories;
    }

    /** Adds every file below the folder, at any depth, to files. */
    public static void collectFiles(File directory, List<File> files) {
        for (File child : listChildren(directory)) {
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    /** The bytes of the files, folders counted with their content. */
    public static long totalSize(List<File> files) {
        long total = 0;
        for (File file : files) {
            total += sizeOf(file);
        }
        return total;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        for (File child : listChildren(file)) {
            total += sizeOf(child);
        }
        return total;
    }

    /** Deletes a file, or a folder with everything in it. True when nothing is left. */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (file.isDirectory()) {
            for (File child : listChildren(file)) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean deleteRecursive(File file) {
        return deleteRecursively(file);
    }

    public static boolean delete(File file) {
        return deleteRecursively(file);
    }

    public static boolean delete(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    public static boolean deleteFile(File file) {
        return deleteRecursively(file);
    }
}
