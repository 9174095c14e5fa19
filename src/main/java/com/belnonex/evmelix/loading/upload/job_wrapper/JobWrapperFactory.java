/*
 * Builds the progress-list wrapper for a background job by matching the job's concrete type. Each
 * wrapper gets a display name, an optional local image path, an icon resource and a size source.
 * The public entry point tests the job against each supported job class in a fixed order and hands
 * off to a per-type builder. All builders end in one shared setter routine, and unrecognized jobs
 * yield null, so callers must check the result.
 */
package com.belnonex.evmelix.loading.upload.job_wrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.background.jobs.CameraUploadJob;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteExtendedTypeImageDownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteFileDownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteImageDownloadJob;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.background.jobs.ZIPDownloadJob;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.dal.LocalFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.core.upload.job_wrapper.size_strategy.EmptySizeStrategy;
import com.belnonex.evmelix.core.upload.job_wrapper.size_strategy.FileInfoSizeStrategy;
import com.belnonex.evmelix.core.upload.job_wrapper.size_strategy.FixedSizeStrategy;
import com.belnonex.evmelix.core.upload.job_wrapper.size_strategy.SizeStrategy;

public class JobWrapperFactory {

    /**
     * The class is a static-only holder, and its constructor throws even if reached through
     * reflection.
     */
    private JobWrapperFactory() {
        throw  new AssertionError();
    }

    /**
     * The instanceof checks run top to bottom and the first match wins. If one listed job class
     * extends a later one, the subclass check must stay above it to get its own wrapper. For
     * example, if a FavoriteImageDownloadJob were also a DownloadJob, it would still get the
     * favorites icon and its own size source, because its check comes first.
     */
    public static JobWrapper createJobWrapperForJob(BaseBackgroundJob job,  BackgroundJobActivityListener activityListener, IFileInfoDecorator fileInfoDecorator) {
        if (job instanceof SynchronizeEditedFileJob) {
            return createJobWrapperForSynchronizeEditedFileJob((SynchronizeEditedFileJob)job, activityListener, fileInfoDecorator);
        }

        if (job instanceof CameraUploadJob) {
            return createJobWrapperForCameraUploadJob((CameraUploadJob)job, activityListener);
        }

        if (job instanceof UploadJob) {
            return createJobWrapperForUploadJob((UploadJob)job, activityListener, fileInfoDecorator);
        }

        if (job instanceof FavoriteFileDownloadJob) {
            return createJobWrapperForFavoriteFileDownloadJob((FavoriteFileDownloadJob)job, activityListener);
        }

        if (job instanceof  FavoriteExtendedTypeImageDownloadJob) {
            return createJobWrapperForFavoriteExtendedTypeImageDownloadJob((FavoriteExtendedTypeImageDownloadJob)job, activityListener);
        }

        if (job instanceof FavoriteImageDownloadJob) {
            return createJobWrapperForFavoriteImageDownloadJob((FavoriteImageDownloadJob)job, activityListener);
        }

        if (job instanceof ZIPDownloadJob) {
            return createJobWrapperForZipDownloadJob((ZIPDownloadJob)job, activityListener);
        }

        if (job instanceof DownloadJob) {
            return createJobWrapperForDownloadJob((DownloadJob)job, activityListener, fileInfoDecorator);
        }

        if (job instanceof CameraUploadWithFoldersCreationJob) {
            return createJobWrapperForCameraUploadJobWrapper((CameraUploadWithFoldersCreationJob)job, activityListener);
        }

        // No supported type matched, so null is returned rather than a default wrapper.
        return null;
    }

    private static JobWrapper createJobWrapperForSynchronizeEditedFileJob(SynchronizeEditedFileJob job, BackgroundJobActivityListener listener, IFileInfoDecorator fileInfoDecorator) {
        // Name, path and type icon all come from the edited local file, and the path doubles as
        // the image path. The size is fixed at the length reported when the wrapper is built, so
        // later changes to the file do not update it.
        return createJobWrapper(job, listener, true, job.getEditedFile().getName(), job.getEditedFile().getPath(), fileInfoDecorator.getIconResIdByType(new LocalFileInfo(job.getEditedFile().getPath())), new FixedSizeStrategy(job.getEditedFile().length()));
    }

    private static JobWrapper createJobWrapperForCameraUploadJob(CameraUploadJob job, BackgroundJobActivityListener activityListener) {
        // Camera uploads pass no local image path, so the wrapper shows the camera album icon and
        // uses the job's total upload size as a fixed total.
        return createJobWrapper(job, activityListener, true, job.getFileName(), null, R.drawable.cameraupload_album_active, new FixedSizeStrategy(job.getTotalUploadSize()));
    }

    private static JobWrapper createJobWrapperForCameraUploadJobWrapper(CameraUploadWithFoldersCreationJob job, BackgroundJobActivityListener activityListener) {
        // This type gets the same presentation as the plain camera upload job. It needs its own
        // builder because its class is checked separately, after DownloadJob.
        return createJobWrapper(job, activityListener, true, job.getFileName(), null, R.drawable.cameraupload_album_active, new FixedSizeStrategy(job.getTotalUploadSize()));
    }

    private static JobWrapper createJobWrapperForUploadJob(UploadJob job, BackgroundJobActivityListener activityListener, IFileInfoDecorator fileInfoDecorator) {
        // The local file path serves both as the image path and, through a LocalFileInfo built on
        // it, to pick the type icon.
        return createJobWrapper(job, activityListener, true, job.getFileName(), job.getLocalFilePath(), fileInfoDecorator.getIconResIdByType(new LocalFileInfo(job.getLocalFilePath())), new FixedSizeStrategy(job.getTotalUploadSize()));
    }

    private static JobWrapper createJobWrapperForFavoriteFileDownloadJob(FavoriteFileDownloadJob job, BackgroundJobActivityListener activityListener) {
        // Prefers the decoded name when the remote info has one and falls back to the raw name.
        // The size is read through the file info rather than fixed at build time.
        return createJobWrapper(job, activityListener, true, job.getRemoteFileInfo().hasDecodedName() ? job.getRemoteFileInfo().getDecodedName() : job.getRemoteFileInfo().getName(), null, R.drawable.icon_favorites, new FileInfoSizeStrategy(job.getRemoteFileInfo()));
    }

    private static JobWrapper createJobWrapperForFavoriteImageDownloadJob(FavoriteImageDownloadJob job, BackgroundJobActivityListener activityListener) {
        // Uses the same decoded-name rule, favorites icon and file-info size as the favorite file
        // download, applied to the image job's file info.
        return createJobWrapper(job, activityListener, true, job.getFileInfo().hasDecodedName() ? job.getFileInfo().getDecodedName() : job.getFileInfo().getName(), null, R.drawable.icon_favorites, new FileInfoSizeStrategy(job.getFileInfo()));
    }

    private static JobWrapper createJobWrapperForFavoriteExtendedTypeImageDownloadJob(FavoriteExtendedTypeImageDownloadJob job, BackgroundJobActivityListener activityListener) {
        // Uses the same name rule and favorites icon as the other favorite downloads, taken from
        // this job's file info.
        return createJobWrapper(job, activityListener, true, job.getFileInfo().hasDecodedName() ? job.getFileInfo().getDecodedName() : job.getFileInfo().getName(), null, R.drawable.icon_favorites, new FileInfoSizeStrategy(job.getFileInfo()));
    }

    private static JobWrapper createJobWrapperForZipDownloadJob(ZIPDownloadJob job, BackgroundJobActivityListener activityListener) {
        // This is the only builder that passes false. A ZIP download therefore shows indeterminate
        // progress, cannot be paused and uses the empty size strategy, and its name is the
        // destination file's name.
        return createJobWrapper(job, activityListener, false, job.getDestFile().getName(), null, R.drawable.icon_download, new EmptySizeStrategy());
    }

    private static JobWrapper createJobWrapperForDownloadJob(DownloadJob job, BackgroundJobActivityListener activityListener, IFileInfoDecorator fileInfoDecorator) {
        // The name comes from the decorator's display name for the remote file, not from the
        // decoded-name rule used by the favorite downloads.
        return createJobWrapper(job, activityListener, true, fileInfoDecorator.getDisplayName(job.getRemoteFileInfo()), null, R.drawable.icon_download, new FileInfoSizeStrategy(job.getRemoteFileInfo()));
    }

    /**
     * Shared setter routine for every builder. pathToImage is null for every type except
     * edited-file sync and plain upload, so those other types rely on imageResId alone.
     */
    private static JobWrapper createJobWrapper(BaseBackgroundJob job, BackgroundJobActivityListener activityListener, boolean isDeterminate, String name, String pathToImage, int imageResId, SizeStrategy sizeStrategy) {
        JobWrapper wrapper = new JobWrapper(job, activityListener);

        wrapper.setProgressDeterminate(isDeterminate);
        // Pausability follows determinacy: only jobs with a known size can be paused, so changing
        // this flag changes both behaviours.
        wrapper.setPausable(isDeterminate);

        wrapper.setName(name);
        wrapper.setSizeStrategy(sizeStrategy);
        wrapper.setPathToImage(pathToImage);
        wrapper.setImageResId(imageResId);
        return wrapper;
    }

}
