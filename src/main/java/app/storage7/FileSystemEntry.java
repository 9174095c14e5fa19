/*
 * Describes a local file or folder taken from a Uri's path, asking java.io.File at each call so
 * results match the disk at that moment.
 */
package app.storage7;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.upload6.UploadItem;

public class FileSystemEntry implements UploadItem {

    private final File file;

    public FileSystemEntry(Uri sourceUri) {
        // The Uri must carry a path, since the File is built from it.
        this.file = new File(sourceUri.getPath());
    }

    @Override
    public long getSize() {
        // File.length gives 0 for a missing file.
        return file.length();
    }

    @Override
    public boolean isFolder() {
        return file.isDirectory();
    }

    @Override
    public List<String> getChildren() {
        // A non-directory, including a missing path, gives an empty list.
        return Optional.ofNullable(file)
                .filter(File::isDirectory)
                .map(FileSystemEntry::listChildNames)
                .orElse(Collections.emptyList());
    }

    @Override
    public long getModifiedTime() {
        return file.lastModified();
    }

    @Override
    public String getPath() {
        // Only the parent folder's own name is returned: /a/b/c.txt gives b, and a path with no
        // parent gives an empty string.
        File parentFolder = file.getParentFile();
        if (parentFolder != null) {
            return parentFolder.getName();
        }
        return "";
    }

    @Override
    public String getName() {
        return file.getName();
    }

    private static List<String> listChildNames(File folder) {
        // listFiles returns null when the folder cannot be read, and that becomes an empty list.
        File[] children = folder.listFiles();
        if (children == null) {
            return Collections.emptyList();
        }
        return Stream.of(children).map(File::getName).collect(Collectors.toList());
    }
}
