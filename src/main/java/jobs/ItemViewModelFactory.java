/*
 * Turns background jobs into app.download6.DownloadTask entries. createViewModel tests the job
 * against a fixed chain of types and hands it to the matching builder. Each builder picks a title,
 * optional path text, an integer count and a size estimator before the shared buildViewModel
 * configures the task. The first matching branch wins, so a job that is an instance of several
 * listed types takes the earliest one, and a job matching none yields null. A FileItemFormatter is
 * used only for edited-file, generic upload and plain download jobs.
 */
package jobs;

import app.access.BackgroundJob;
import app.download.AbstractUploadTask;
import app.download.CameraUploadJob;
import app.download.DeferredTransferJob;
import app.download.DownloadTask;
import app.download.EditedFileSync;
import app.download.FavoriteUploadTask;
import app.download.ThumbnailAfterDownloadJob;
import app.download.ThumbnailDownloadJob;
import app.download.ZipDownloadTask;
import app.logging.ProgressListener;
import app.model.FileInfo2;
import app.size.FileSizeInfo;
import app.size.FixedSizeInfo;
import app.size.SizeInfo;
import app.size.UnknownSizeInfo;

import com.belnonex.evmelix.R;

import files.FileItemFormatter;

import android.net.Uri;

public abstract class ItemViewModelFactory {

    /**
     * One flag drives both cancelable and resumable; the title goes to setMimeType, shortMessage
     * to setDestination, and count to setRetries.
     */
    private static app.download6.DownloadTask buildViewModel(BackgroundJob job, ProgressListener listener, boolean isCancelable, String title, String shortMessage, int count, SizeInfo estimator) {
        app.download6.DownloadTask task = new app.download6.DownloadTask(job,listener);
        task.setCancelable(isCancelable);
        task.setResumable(isCancelable);
        task.setMimeType(title);
        task.setEstimator(estimator);
        task.setDestination(shortMessage);
        task.setRetries(count);

        return task;
    }

    private static app.download6.DownloadTask buildCameraUpload(CameraUploadJob job, ProgressListener listener) {
        // Passes the upload drawable id as the count; the size is fixed at the bytes uploaded so
        // far.
        return buildViewModel(job, listener, true, job.getLocalName(), null, R.drawable.upload, new FixedSizeInfo(job.getBytesUploaded()));
    }

    private static app.download6.DownloadTask buildDeferredTransfer(DeferredTransferJob job, ProgressListener listener) {
        return buildViewModel(job, listener, true, job.getFileName(), null, R.drawable.upload, new FixedSizeInfo(job.getSize()));
    }

    private static app.download6.DownloadTask buildDownload(DownloadTask job, ProgressListener listener, FileItemFormatter formatter) {
        // The title comes from formatName, so it follows the extension preference; the size is
        // estimated from the file.
        return buildViewModel(job, listener, true, formatter.formatName(job.getFile()), null, R.drawable.download, new FileSizeInfo(job.getFile()));
    }


    private static app.download6.DownloadTask buildThumbnailDownload(ThumbnailDownloadJob job, ProgressListener listener) {
        // Shows the decoded name when there is one, else the name; the same choice is made for favorite uploads and
        // post-download thumbnails.
        return buildViewModel(job, listener, true, job.getItem().hasDecodedName() ? job.getItem().getDecodedName() : job.getItem().getName(), null, R.drawable.icon_favorites, new FileSizeInfo(job.getItem()));
    }

    private static app.download6.DownloadTask buildFavoriteUpload(FavoriteUploadTask job, ProgressListener listener) {
        return buildViewModel(job, listener, true, job.getFile().hasDecodedName() ? job.getFile().getDecodedName() : job.getFile().getName(), null, R.drawable.icon_favorites, new FileSizeInfo(job.getFile()));
    }

    private static app.download6.DownloadTask buildThumbnailAfterDownload(ThumbnailAfterDownloadJob job, ProgressListener listener) {
        return buildViewModel(job, listener, true, job.getItem().hasDecodedName() ? job.getItem().getDecodedName() : job.getItem().getName(), null, R.drawable.icon_favorites, new FileSizeInfo(job.getItem()));
    }

    public static app.download6.DownloadTask createViewModel(BackgroundJob job, ProgressListener listener, FileItemFormatter formatter) {
        app.download6.DownloadTask task = null;
        // Tested first, so an edited-file sync is built here even if it is also an instance of a
        // later type.
        if(job instanceof EditedFileSync) {
            task = buildEditedFileSync((EditedFileSync) job, listener, formatter);
        } else if(job instanceof CameraUploadJob) {
            task = buildCameraUpload((CameraUploadJob) job, listener);
        } else if(job instanceof AbstractUploadTask) {
            task = buildAbstractUpload((AbstractUploadTask) job, listener, formatter);
        } else if(job instanceof ThumbnailAfterDownloadJob) {
            task = buildThumbnailAfterDownload((ThumbnailAfterDownloadJob)job, listener);
        } else if(job instanceof ThumbnailDownloadJob) {
            task = buildThumbnailDownload((ThumbnailDownloadJob)job, listener);
        } else if(job instanceof FavoriteUploadTask) {
            task = buildFavoriteUpload((FavoriteUploadTask) job, listener);
        } else if(job instanceof ZipDownloadTask) {
            // Zip downloads are tested before plain downloads, so a zip task that is also a
            // DownloadTask gets the non-cancelable build.
            task = buildZipDownload((ZipDownloadTask) job, listener);
        } else if(job instanceof DownloadTask) {
            task = buildDownload((DownloadTask)job, listener, formatter);
        } else if(job instanceof DeferredTransferJob) {
            task = buildDeferredTransfer((DeferredTransferJob)job, listener);
        } else if(job instanceof com.belnonex.evmelix.loading.upload.BaseJobRequest) {
            // Any other job request shows its own title with the download drawable and an unknown
            // size.
            task = buildViewModel(job, listener, true, ((com.belnonex.evmelix.loading.upload.BaseJobRequest) job).getTitle(), null, R.drawable.download, new UnknownSizeInfo());
        }
        return task;
    }

    private static app.download6.DownloadTask buildEditedFileSync(EditedFileSync job, ProgressListener listener, FileItemFormatter formatter) {
        // The path becomes the secondary text. The count is the default-icon index for a FileInfo2
        // built from that path, and the size is the file's length.
        return buildViewModel(job, listener, true, job.getFile().getName(), job.getFile().getPath(), formatter.getCount(new FileInfo2(job.getFile().getPath())), new FixedSizeInfo(job.getFile().length()));
    }

    private static app.download6.DownloadTask buildAbstractUpload(AbstractUploadTask job, ProgressListener listener, FileItemFormatter formatter) {
        // The secondary text is only the path part of the parsed URI string; the icon index is
        // looked up from the local name.
        return buildViewModel(job, listener, true, job.getLocalName(), Uri.parse(job.getUriString()).getPath(), formatter.getCount(new FileInfo2(job.getLocalName())), new FixedSizeInfo(job.getBytesUploaded()));
    }

    private static app.download6.DownloadTask buildZipDownload(ZipDownloadTask job, ProgressListener listener) {
        // The only builder that passes false, so zip tasks are neither cancelable nor resumable.
        return buildViewModel(job, listener, false, job.getOutputFile().getName(), null, R.drawable.download, new UnknownSizeInfo());
    }


}
