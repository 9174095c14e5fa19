package app.common;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.model.FileInfo2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public abstract class FilePathHelper {
    /**
     * Searches the whole string, so "a.b/file" gives "b/file". "x.tar.gz" gives "gz". No dot or
     * null gives "", and a trailing dot also gives "".
     */
    public static String getExtension(String path) {
        if (path != null) {
            int dot = path.lastIndexOf(46);
            if (dot != -1) {
                return path.substring(dot + 1).toLowerCase(LocaleUtils.getLocale());
            }
        }
        return "";
    }

    /**
     * The extension of the last path segment only: "a.b/file" gives "", "x.tar.gz" gives "gz".
     */
    public static String extractFileExtension(String path) {
        return com.belnonex.evmelix.core.utils.FileUtils.extractFileExtension(path);
    }

    /** The extension of the shown name, "" for a folder. */
    public static String getExtension(FileInfo2 entity) {
        return getItemExtension(entity);
    }

    /**
     * The decoded form of a content or file uri string, so that it ends in the file's name and
     * extension.
     */
    public static String pathFromUri(String uri) {
        return android.net.Uri.decode(uri);
    }

    public static long getFreeSpace() {
        // Read-only media still reports space. Any other state returns 0. The result is in bytes.
        if (isExternalMounted() || isExternalReadOnly()) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        }
        return 0;
    }

    /** The cache limit in bytes: the whole size of the external storage, 0 when it is not mounted. */
    public static long getCacheLimit() {
        if (isExternalMounted() || isExternalReadOnly()) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        }
        return 0;
    }

    public static String getItemExtension(FileInfo2 entity) {
        return entity.isDirectory() ? "" : getExtension(entity.getDisplayName());
    }

    /**
     * Returns null when the extension is unknown to MimeTypeMap.
     */
    public static String getMimeType(String filePath) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(filePath));
    }

    /**
     * Every path must contain a separator, or substring throws. Example: "/a/b/x" and "/a/c/y"
     * give "/a". An empty list or root-level files give the separator.
     */
    public static String commonParentPath(List files) {
        String commonParentPath = null;
        Iterator it = files.iterator();
        while (it.hasNext()) {
            FileInfo2 file = (FileInfo2) it.next();
            String parentPath = file.getPath().substring(0, file.getPath().lastIndexOf(File.separator));
            // Keeps the shorter of the two paths when one is a prefix of the other.
            if (commonParentPath != null) {
                if (isParentOrSame(commonParentPath, parentPath)) {
                    parentPath = commonParentPath;
                } else if (!isParentOrSame(parentPath, commonParentPath)) {
                    // shorten the path until it is a prefix of the common parent
                    while (parentPath.lastIndexOf(File.separator) != -1 && !isParentOrSame(parentPath, commonParentPath)) {
                        parentPath = parentPath.substring(0, parentPath.lastIndexOf(File.separator));
                    }
                }
            }
            commonParentPath = parentPath;
        }
        // Null (empty list) and "" (root parent) both map to the root separator.
        return TextUtils.isEmpty(commonParentPath) ? File.separator : commonParentPath;
    }

    private static boolean isParentOrSame(String prefix, String path) {
        return path.equals(prefix) || path.startsWith(prefix.endsWith(File.separator) ? prefix : prefix + File.separator);
    }

    /**
     * Name of the archive for the given items: the item's own name for one item, otherwise the name
     * of their common parent folder (the archive's output name adds the extension).
     */
    public static String buildName(List files) {
        String base = files.size() == 1 ? ((FileInfo2) files.get(0)).getName()
                : new File(commonParentPath(files)).getName();
        return TextUtils.isEmpty(base) ? "archive" : base;
    }

    public static boolean isExternalReadOnly() {
        return Environment.getExternalStorageState().equals("mounted_ro");
    }

    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static void shareFile(Context context, Intent chooserIntent, File file) {
        // A missing argument means nothing is shared and nothing is reported.
        if (chooserIntent == null || context == null || file == null) {
            return;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(file.getName()));
        if (mimeType == null) {
            mimeType = "*/*";
        }
        chooserIntent.setType(mimeType);
        // getUriForFile throws IllegalArgumentException if the authority or the file location is
        // not covered by the FileProvider configuration.
        chooserIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getString(R.string.file_authority), file));
        chooserIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(chooserIntent);
    }
}
