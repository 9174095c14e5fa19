package com.belnonex.evmelix.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File, path and name helpers. Paths use File.separator; a path ending in a separator names a
 * folder.
 */
public final class FileUtils {
    private static final String SEPARATOR = File.separator;
    private static final char EXTENSION_SEPARATOR = '.';
    private static final String MODIFY_SUFFIX = "_modified";
    /** Characters that no file or folder name may hold. */
    private static final String INVALID_NAME_CHARS = "\\/:*?\"<>|";
    private static final long BYTES_IN_MB = 1024L * 1024L;
    private static final int BUFFER_SIZE = 8192;

    private FileUtils() {
    }

    private static String trimTrailingSeparator(String path) {
        String result = path;
        while (result.length() > 1 && result.endsWith(SEPARATOR)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * The folder that holds path: "/a/b" gives "/a"; "/a" gives "/"; a name without separator gives
     * "".
     */
    public static String getParentDirPath(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = trimTrailingSeparator(path);
        int index = trimmed.lastIndexOf(SEPARATOR);
        if (index < 0) {
            return "";
        }
        return index == 0 ? SEPARATOR : trimmed.substring(0, index);
    }

    /** The last segment of path: "/a/b.txt" gives "b.txt". */
    public static String extractFileName(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = trimTrailingSeparator(path);
        return trimmed.substring(trimmed.lastIndexOf(SEPARATOR) + 1);
    }

    /** The name of the folder path names: "/a/b/" gives "b". */
    public static String getCurrentDirName(String path) {
        return extractFileName(path);
    }

    public static String extractDirectoryName(String path) {
        return extractFileName(path);
    }

    /** The extension of the name without the dot, or "" when it has none. */
    public static String extractFileExtension(String path) {
        String name = extractFileName(path);
        int index = name.lastIndexOf(EXTENSION_SEPARATOR);
        return index <= 0 ? "" : name.substring(index + 1);
    }

    public static String getExtension(String path) {
        return extractFileExtension(path);
    }

    /** The extension of the shown name: the decoded one of an encrypted item, else the name. */
    public static String getExtension(FileInfo fileInfo) {
        if (fileInfo == null || fileInfo.isDirectory()) {
            return "";
        }
        return extractFileExtension(fileInfo.hasDecodedName() ? fileInfo.getDecodedName() : fileInfo.getName());
    }

    public static boolean isFileNameHasExtension(String fileName) {
        return !extractFileExtension(fileName).isEmpty();
    }

    /** The name without folder and without its last extension: "/a/b.tar.gz" gives "b.tar". */
    public static String extractFileNameWithoutExtension(String path) {
        String name = extractFileName(path);
        int index = name.lastIndexOf(EXTENSION_SEPARATOR);
        return index <= 0 ? name : name.substring(0, index);
    }

    /** The name of the modified copy of a file: "a.jpg" gives "a_modified.jpg". */
    public static String makeFileNameWithModifySuffix(String fileName) {
        String extension = extractFileExtension(fileName);
        if (extension.isEmpty()) {
            return fileName + MODIFY_SUFFIX;
        }
        String base = fileName.substring(0, fileName.length() - extension.length() - 1);
        return base + MODIFY_SUFFIX + EXTENSION_SEPARATOR + extension;
    }

    /** The path of a file in folder with name and extension. */
    public static String generateFileName(String folder, String name, String extension) {
        return correctPath(folder) + name + EXTENSION_SEPARATOR + extension;
    }

    /** The folder path with one trailing separator, so a name can be appended. */
    public static String correctPath(String path) {
        if (path == null || path.isEmpty()) {
            return SEPARATOR;
        }
        return path.endsWith(SEPARATOR) ? path : path + SEPARATOR;
    }

    /** True when path is subPath itself or lies below it. */
    public static boolean pathContainsSubPath(String subPath, String path) {
        if (subPath == null || path == null) {
            return false;
        }
        String parent = trimTrailingSeparator(subPath);
        String child = trimTrailingSeparator(path);
        return child.equals(parent) || child.startsWith(correctPath(parent));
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

    /** The folder that holds all the files: "/a/b/x" and "/a/c/y" give "/a". */
    public static String getZIPBasePath(List<FileInfo> files) {
        String common = null;
        for (FileInfo file : files) {
            String parent = getParentDirPath(file.getPath());
            if (common == null) {
                common = parent;
                continue;
            }
            while (!pathContainsSubPath(common, parent) && !common.isEmpty() && !SEPARATOR.equals(common)) {
                common = getParentDirPath(common);
            }
        }
        return common == null || common.isEmpty() ? SEPARATOR : common;
    }

    public static File getOrCreateDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** Adds every file below the folder, at any depth, to files. */
    public static void addAllDirectoryFiles(File directory, List<File> files) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addAllDirectoryFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    public static List<File> getFullTreeFilesList(File directory) {
        List<File> files = new ArrayList<>();
        addAllDirectoryFiles(directory, files);
        return files;
    }

    /** The bytes of the files, folders counted with their content. */
    public static long getFileListSize(List<File> files) {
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
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Deletes the folder with everything in it. True when nothing is left. */
    public static boolean deleteDir(File directory) {
        if (directory == null) {
            return true;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return directory.delete() || !directory.exists();
    }

    public static boolean deleteFileOrDir(File file) {
        return deleteDir(file);
    }

    public static boolean deleteFile(File file) {
        return file == null || file.delete() || !file.exists();
    }

    public static boolean deleteFile(String path) {
        return path == null || deleteFile(new File(path));
    }

    /** Free bytes on the external storage; 0 when it is not mounted. */
    public static long getAvailableExternalStorageSizeInBytes() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return 0;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    /** The whole size of the external storage in MB; 0 when it is not mounted. */
    public static long getExternalStorageSizeInMb() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return 0;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong() / BYTES_IN_MB;
    }

    /** Copies until the end of input; returns the bytes copied. Neither stream is closed. */
    public static long copyBetweenStreams(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        output.flush();
        return total;
    }

    /** The text of the file, lines joined with "\n"; "" when it cannot be read. */
    public static String readFileAsString(File file) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
        } catch (IOException e) {
            return "";
        }
        return builder.toString();
    }

    /** The file path of a gallery item, or null when the media store does not know it. */
    public static String findGalleryImagePath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
