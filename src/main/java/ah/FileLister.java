package ah;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import app.documentfile.DocumentFileContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Single;

/**
 * Lists the files of a device folder and its subfolders for the camera upload. Once cancelled, a
 * listing stops at the next file and fails with a CancellationException.
 */
public class FileLister {
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public void setCancelled(boolean cancelled) {
        this.cancelled.set(cancelled);
    }

    /** The files under {@code folder}, read when the Single is subscribed. */
    public Single<List<DocumentFileContract>> listFiles(Context context, DocumentFile folder) {
        return Single.fromCallable(() -> {
            List<DocumentFileContract> files = new ArrayList<>();
            readFolder(context, folder, files);
            return files;
        });
    }

    private void readFolder(Context context, DocumentFile folder, List<DocumentFileContract> files) {
        if (folder == null) {
            return;
        }
        for (DocumentFile child : folder.listFiles()) {
            if (cancelled.get()) {
                throw new CancellationException("File listing cancelled");
            }
            if (child.isDirectory()) {
                readFolder(context, child, files);
            } else {
                DocumentFileContract file = DocumentFileContract.Companion.create(context, child.getUri(), folder.getUri());
                if (file != null) {
                    files.add(file);
                }
            }
        }
    }
}
