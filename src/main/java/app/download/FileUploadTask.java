/*
 * Works out the remote path for a local file. It first takes the file's folder relative to a root
 * path. If that folder passes the ConfigProvider check and the loaded remote folder already has a
 * child with the file's name, the folder joined with that child's name is returned. In every other
 * case it falls back to the key that FileStorage gives for the file.
 */
package app.download;

import app.filter7.ConfigProvider;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import org.apache.commons.lang.StringUtils;
import app.util3.PathUtils;
import java.io.File;
import settings.keys.PathProvider;

public class FileUploadTask {

    private final RemoteStorage fileItemSource;
    private final PathProvider hashCalculator;
    private final ConfigProvider fileNameCalculator;
    private final FileStorage pathProvider;
    private final File file;

    FileUploadTask(RemoteStorage fileItemSource,
                   PathProvider hashCalculator,
                   ConfigProvider fileNameCalculator,
                   FileStorage pathProvider,
                   File file) {
        this.fileItemSource = fileItemSource;
        this.hashCalculator = hashCalculator;
        this.fileNameCalculator = fileNameCalculator;
        this.pathProvider = pathProvider;
        this.file = file;
    }

    private static boolean matchesPath(final String targetPath, final FileInfo2 item) {
        return item.getName().equals(targetPath);
    }

    /**
     * A null folder gives an empty result; when several children share the name, the first one
     * wins.
     */
    private Optional findMatchingItem(final RemoteDir remoteDir, final String targetPath) {
        if (remoteDir == null) {
            return Optional.empty();
        }

        return Stream.of(remoteDir.getChildren())
                .filter(item -> matchesPath(targetPath, (FileInfo2) item))
                .findFirst();
    }

    private String getFileName() {
        return pathProvider.keyFor(file);
    }

    // Folder of the file relative to the root path, without a leading slash
    private String getRemotePath() {
        // StringUtils.difference returns the part of the parent path from the point where it stops
        // matching the root. For example, root "/sd/Docs" and parent "/sd/Docs/Work" give "/Work",
        // which becomes "Work"; a parent equal to the root gives "".
        final String pathToFile = StringUtils.difference(hashCalculator.getRootPath(), PathUtils.parentOf(file.getPath()));

        if (pathToFile.startsWith("/"))
            return pathToFile.substring(1);
        return pathToFile;
    }

    private boolean isValidPath(String path) {
        return fileNameCalculator.test(path);
    }

    public String resolveUploadPath() {
        final String path = getRemotePath();

        if (isValidPath(path)) {
            final Optional found = findMatchingItem(fileItemSource.loadItem(path),
                    file.getName());
            if (found.isPresent()) {
                // Example: if folder "Work" holds a child named "a.txt" and the file is a.txt, the
                // result is "Work/a.txt".
                return path + "/" + ((FileInfo2) found.get()).getName();
            } else {
                return getFileName();
            }
        } else {
            return getFileName();
        }
    }

    public interface FileUploadTaskFactory {
        FileUploadTask create(File file);
    }
}
