/*
 * Holds the job wrappers shown for loading progress, answers queries about them, and keeps them
 * grouped by status. Each query runs on a snapshot from getWrappers, so a loop never sees the
 * shared list change under it. A status change goes through setStatusForWrapper, which sets the
 * status and then moves the wrapper into its group. A find-position helper picks the group's place
 * by scanning for the first wrapper of a later group. Queued batches can also be inserted straight
 * into the queued group.
 */
package com.belnonex.evmelix.loading.upload;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.background.jobs.CameraAutoUploadJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.FavoriteDownloadJob;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps job wrappers in display order: finished (loaded or canceled) first, then in progress and
 * queued, then paused, then failed last. The list is synchronized; a status change holds its lock
 * from the lookup to the move.
 */
public final class JobsBundle implements IJobsBundle {
    /**
     * Every method shares this list. The synchronized wrapper locks each single call, while the
     * multi-step moves lock on this same object explicitly. List order is display order.
     */
    private final List<JobWrapper> wrappers = Collections.synchronizedList(new LinkedList<>());

    /**
     * Appends at the end without reordering. To place a wrapper by its status, use
     * setStatusForWrapper or insertWrappersInListForInQueueStatus instead.
     */
    public void addWrapper(JobWrapper wrapper) {
        wrappers.add(wrapper);
    }

    @Override
    public List<JobWrapper> getWrappers() {
        // Copies the list under its lock, giving callers and the loops below a snapshot they can
        // iterate while other threads change the list.
        return new ArrayList<>(wrappers);
    }

    @Override
    public boolean isEmpty() {
        return wrappers.isEmpty();
    }

    /**
     * Builds a filtered copy from a snapshot. If no wrapper had the status, the sizes match and
     * the list is left alone. Otherwise the list is cleared and refilled, and the survivors keep
     * their order.
     */
    public void removeWrappersWithStatus(JobLoadingStatus status) {
        List<JobWrapper> filteredList = new LinkedList<>();
        for (JobWrapper wrapper : getWrappers()) {
            if (wrapper.getStatus() != status) {
                filteredList.add(wrapper);
            }
        }
        if (filteredList.size() == wrappers.size()) {
            return;
        }
        wrappers.clear();
        wrappers.addAll(filteredList);
    }

    @Override
    public boolean isJobWrapperInList(JobWrapper wrapper) {
        // Membership uses equals on the snapshot, so an equal but distinct wrapper also counts.
        return getWrappers().contains(wrapper);
    }

    @Override
    public boolean hasWrappersWithStatus(JobLoadingStatus status) {
        for (JobWrapper wrapper : getWrappers()) {
            if (wrapper.getStatus() == status) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCountWithStatus(JobLoadingStatus status) {
        return (int) Stream.of(getWrappers())
            .filter(wrapper -> wrapper.getStatus() == status)
            .count();
    }

    /**
     * True when any wrapper that is not finished (neither LOADED nor CANCELED) reports that it
     * cannot be paused. An empty list gives false.
     */
    @Override
    public boolean hasUnpausableOngoingJob() {
        return Stream.of(getWrappers())
            .filter(wrapper -> wrapper.getStatus() != JobLoadingStatus.LOADED)
            .filter(wrapper -> wrapper.getStatus() != JobLoadingStatus.CANCELED)
            .anyMatch(wrapper -> !wrapper.isPausable());
    }

    /**
     * A wrapper's job is asked only if its type is DOWNLOAD and it is a DownloadJob; the
     * instanceof check guards the cast. The wrapper's status is not checked, so a finished
     * download still matches.
     */
    public boolean isFileCurrentlyDownloading(FileInfo fileInfo) {
        for (JobWrapper jobWrapper : getWrappers()) {
            BaseBackgroundJob job = jobWrapper.getJob();
            if (job.getType().equals(BackgroundJobType.DOWNLOAD)
                && job instanceof DownloadJob
                && ((DownloadJob) job).hasFile(fileInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Update the edited file for the first other {@link SynchronizeEditedFileJob} with same edited file.
     *
     * @return {@code true} if edited file was updated, {@code false} otherwise.
     */
    public boolean updateSynchronizeEditedFileJob(File editedFile, JobWrapper excludeWrapper) {
        for (JobWrapper jobWrapper : getWrappers()) {
            if (!(jobWrapper.getJob() instanceof SynchronizeEditedFileJob)) {
                continue;
            }
            SynchronizeEditedFileJob synchronizeEditedFileJob =
                (SynchronizeEditedFileJob) jobWrapper.getJob();
            // The exclude check compares references, and paths are matched as absolute path
            // strings, so two File objects for the same path match. Only the first match is
            // updated.
            if (jobWrapper != excludeWrapper
                && synchronizeEditedFileJob.getEditedFile().getAbsolutePath()
                    .equals(editedFile.getAbsolutePath())) {
                synchronizeEditedFileJob.updateEditedFile(editedFile);
                return true;
            }
        }
        return false;
    }

    public void setUIListenerToSynchronizeEditedFileJobs(UploadJobListener uploadUiListener) {
        for (JobWrapper jobWrapper : getWrappers()) {
            if (jobWrapper.getJob() instanceof SynchronizeEditedFileJob) {
                ((SynchronizeEditedFileJob) jobWrapper.getJob()).setUIListener(uploadUiListener);
            }
        }
    }

    @Override
    public List<BaseBackgroundJob> getJobsByType(BackgroundJobType type) {
        return Stream.of(getWrappers())
                .filter(wrapper -> wrapper.getJob().getType().equals(type))
                .map(JobWrapper::getJob)
                .collect(Collectors.toList());
    }

    @Override
    public List<JobWrapper> getJobWrappersByType(BackgroundJobType type) {
        return Stream.of(getWrappers())
                .filter(wrapper -> wrapper.getJob().getType().equals(type))
                .collect(Collectors.toList());
    }

    /**
     * Scans a snapshot in list order, so with the status grouping this returns the earliest
     * wrapper of that group, or null when there is none.
     */
    public JobWrapper findFirstWrapperWithStatus(JobLoadingStatus status) {
        for (JobWrapper wrapper : getWrappers()) {
            if (wrapper.getStatus() == status) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Re-entering the lock is allowed: the position helpers call getWrappers inside this block,
     * which takes the same lock again on this thread. A wrapper that is not in the list is
     * ignored, and its status stays unchanged.
     */
    public void setStatusForWrapper(JobWrapper wrapper, JobLoadingStatus status) {
        synchronized (wrappers) {
            int index = wrappers.indexOf(wrapper);
            if (index > -1) {
                // The stored wrapper is the one changed, and it may be a different object from the
                // argument, since indexOf matches by equals.
                JobWrapper wrapperFromList = wrappers.get(index);
                wrapperFromList.setStatus(status);
                shiftWrapperInList(wrapperFromList, index);
            }
        }
    }

    /*
        Move the wrapper to list end if its status has changed to FAILED,
        otherwise reorder it according to its new status.
     */
    private void shiftWrapperInList(JobWrapper wrapper, int positionInList) {
        // LOADED and CANCELED have no case here, so a wrapper changed to either one stays where it
        // was.
        switch (wrapper.getStatus()) {
            case IN_PROGRESS:
                shiftWrapperInListForOnProgressStatus(positionInList);
                break;
            case FAILED:
                shiftWrapperInListForFailedStatus(positionInList);
                break;
            case PAUSED:
                shiftWrapperInListForPausedStatus(positionInList);
                break;
            case IN_QUEUE:
                shiftWrapperInListForInQueueStatus(positionInList);
        }
    }

    /**
     * Example: in [LOADED A, IN_QUEUE B, PAUSED C, FAILED D], D turning IN_PROGRESS is removed
     * from index 3. The scan then finds B at index 1 as the first unfinished wrapper, giving [A,
     * D, B, C].
     */
    private void shiftWrapperInListForOnProgressStatus(int positionInList) {
        JobWrapper wrapper = wrappers.remove(positionInList);
        // The position is searched after the removal, so it indexes the shortened list. The min
        // keeps it within the 0..size range that add accepts.
        int position = Math.min(findPositionToInsertProgressWrapper(), wrappers.size());
        wrappers.add(position, wrapper);
    }

    private int findPositionToInsertProgressWrapper() {
        List<JobWrapper> wrappers = getWrappers();
        for (int i = 0; i < wrappers.size(); i++) {
            JobLoadingStatus wrapperStatus = wrappers.get(i).getStatus();
            if (wrapperStatus != JobLoadingStatus.LOADED && wrapperStatus != JobLoadingStatus.CANCELED) {
                return i;
            }
        }
        // If no unfinished wrapper exists, the size is returned, which appends after all finished
        // ones.
        return this.wrappers.size();
    }

    /**
     * FAILED is the last group, so the wrapper simply goes to the end.
     */
    private void shiftWrapperInListForFailedStatus(int positionInList) {
        JobWrapper wrapper = wrappers.remove(positionInList);
        wrappers.add(wrapper);
    }

    private void shiftWrapperInListForPausedStatus(int positionInList) {
        JobWrapper wrapper = wrappers.remove(positionInList);
        int position = Math.min(findPositionToInsertPausedWrapper(), wrappers.size());
        wrappers.add(position, wrapper);
    }

    /**
     * A paused wrapper goes right before the first FAILED one. For example, in [IN_QUEUE B, FAILED
     * C], a newly paused A lands at index 1.
     */
    private int findPositionToInsertPausedWrapper() {
        List<JobWrapper> wrappers = getWrappers();
        for (int i = 0; i < wrappers.size(); i++) {
            JobLoadingStatus wrapperStatus = wrappers.get(i).getStatus();
            if (wrapperStatus == JobLoadingStatus.FAILED) {
                return i;
            }
        }
        return this.wrappers.size();
    }

    private void shiftWrapperInListForInQueueStatus(int positionInList) {
        JobWrapper wrapper = wrappers.remove(positionInList);
        int position = Math.min(findPositionToInsertInQueueWrapper(), wrappers.size());
        wrappers.add(position, wrapper);
    }

    /**
     * Inserts the whole batch, in its given order, before the first PAUSED or FAILED wrapper, so
     * it follows any finished, running or queued ones. With neither group present the batch is
     * appended.
     */
    public void insertWrappersInListForInQueueStatus(List<JobWrapper> wrappersToInsert) {
        int position = Math.min(findPositionToInsertInQueueWrapper(), wrappers.size());
        wrappers.addAll(position, wrappersToInsert);
    }

    private int findPositionToInsertInQueueWrapper() {
        List<JobWrapper> wrappers = getWrappers();
        for (int i = 0; i < wrappers.size(); i++) {
            JobLoadingStatus wrapperStatus = wrappers.get(i).getStatus();
            if (wrapperStatus == JobLoadingStatus.PAUSED || wrapperStatus == JobLoadingStatus.FAILED) {
                return i;
            }
        }
        return this.wrappers.size();
    }

    public boolean containUploadJob(File file, String uploadPath) {
        for (JobWrapper jobWrapper : getWrappers()) {
            if (isFileForUploadAlreadyInQueue(file, uploadPath, jobWrapper)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only IN_QUEUE and PAUSED wrappers count. An upload of the same file and path that is in
     * progress, finished or failed does not match.
     */
    private boolean isFileForUploadAlreadyInQueue(File file, String uploadPath, JobWrapper wrapper) {
        return wrapper.getJob() instanceof UploadJob
            && ((UploadJob) wrapper.getJob()).containFileWithUploadPath(file, uploadPath)
            && (wrapper.getStatus() == JobLoadingStatus.IN_QUEUE
            || wrapper.getStatus() == JobLoadingStatus.PAUSED);
    }

    public List<JobWrapper> getCameraUploadJobWrappers() {
        return Stream.of(getWrappers())
            .filter(jobWrapper -> jobWrapper.getJob() instanceof CameraAutoUploadJob)
            .toList();
    }

    /**
     * An empty list returns true, so having no camera uploads reads as all loaded.
     */
    public boolean areAllCameraUploadJobsLoaded() {
        List<JobWrapper> cameraUploadJobWrappers = getCameraUploadJobWrappers();
        return cameraUploadJobWrappers.isEmpty()
            || Stream.of(cameraUploadJobWrappers)
            .allMatch(wrapper -> wrapper.getStatus() == JobLoadingStatus.LOADED);
    }

    public boolean hasCameraUploadJobs() {
        return Stream.of(getWrappers())
            .anyMatch(jobWrapper -> jobWrapper.getJob() instanceof CameraAutoUploadJob);
    }

    /**
     * Here active means IN_PROGRESS, IN_QUEUE or PAUSED; FAILED is left out, unlike in
     * hasActiveJobs.
     */
    public List<BaseBackgroundJob> getActiveJobsByType(BackgroundJobType type) {
        return Stream.of(getJobWrappersByType(type))
            .filter(wrapper -> wrapper.getStatus() == JobLoadingStatus.IN_PROGRESS
                || wrapper.getStatus() == JobLoadingStatus.IN_QUEUE
                || wrapper.getStatus() == JobLoadingStatus.PAUSED)
            .map(JobWrapper::getJob)
            .collect(Collectors.toList());
    }

    public Optional<JobWrapper> findWrapperForJob(BaseBackgroundJob job) {
        return Stream.of(getWrappers())
            .filter(wrapper -> wrapper.getJob().equals(job))
            .findFirst();
    }

    /**
     * LOADED and CANCELED wrappers cannot be canceled. Membership uses equals, so a wrapper that
     * is no longer in the list also gives false.
     */
    public boolean canCancelJobWrapper(JobWrapper wrapper) {
        return wrapper.getStatus() != JobLoadingStatus.LOADED
            && wrapper.getStatus() != JobLoadingStatus.CANCELED
            && isJobWrapperInList(wrapper);
    }

    public boolean hasActiveCameraUploadJobs() {
        return Stream.of(getWrappers())
            .anyMatch(wrapper -> wrapper.getJob() instanceof CameraAutoUploadJob
                && (wrapper.getStatus() == JobLoadingStatus.IN_PROGRESS
                    || wrapper.getStatus() == JobLoadingStatus.IN_QUEUE
                    || wrapper.getStatus() == JobLoadingStatus.PAUSED));
    }

    /**
     * Every status except LOADED and CANCELED counts, so a FAILED wrapper keeps this true.
     */
    public boolean hasActiveJobs() {
        for (JobWrapper job : getWrappers()) {
            if (job.getStatus() != JobLoadingStatus.LOADED
                && job.getStatus() != JobLoadingStatus.CANCELED) {
                return true;
            }
        }
        return false;
    }

    public List<JobWrapper> getFavoriteJobs() {
        return Stream.of(getWrappers())
            .filter(wrapper -> wrapper.getJob() instanceof FavoriteDownloadJob)
            .toList();
    }
}
