package app.uploadcommand;

import android.net.Uri;

import java.util.List;

import app.lifecycle2.ValueConsumer;
import app.result.Result;
import app.upload.UploadCallback;

/**
 * Uploads the selected files into a remote folder; the callback hears how many files went.
 */
public interface UploadCommand {
    void execute(List<Uri> selection, String destinationFolderPath, Result result, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback);
}
