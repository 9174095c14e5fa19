package matchers;

import app.model.FileInfo2;

import java.util.List;

/**
 * Tells whether a list of changed files holds the given file (same full path).
 */
public class CheckedFilesMatcher {
    private final FileInfo2 fileInfo;

    public CheckedFilesMatcher(FileInfo2 fileInfo) {
        this.fileInfo = fileInfo;
    }

    public boolean matches(List<FileInfo2> filesInfo) {
        for (FileInfo2 changed : filesInfo) {
            if (changed != null && changed.getFullPath().equals(fileInfo.getFullPath())) {
                return true;
            }
        }
        return false;
    }
}
