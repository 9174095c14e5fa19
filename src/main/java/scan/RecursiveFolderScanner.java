package scan;

import android.net.Uri;

import app.download.UploadFile;
import com.belnonex.evmelix.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks the local directory of the root item and gives one item per file found at any depth.
 * Each remote path keeps the directory's own name and the file's place below it, under the
 * root item's remote folder: "/sd/Photos/a/b.jpg" under "/users/x/" becomes
 * "/users/x/Photos/a/b.jpg".
 */
public class RecursiveFolderScanner implements FolderScanner {

    @Override
    public Collection<UploadFile> scan(UploadFile root) {
        File rootDir = new File(root.getUri().getPath());
        List<File> files = new ArrayList<>();
        FileUtils.addAllDirectoryFiles(rootDir, files);
        String remoteFolder = FileUtils.correctPath(root.getPath());
        List<UploadFile> items = new ArrayList<>();
        for (File file : files) {
            String relativePath = rootDir.getName() + file.getPath().substring(rootDir.getPath().length());
            items.add(new UploadFile(Uri.fromFile(file), remoteFolder + relativePath, file.lastModified()));
        }
        return items;
    }
}
