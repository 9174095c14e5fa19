/*
 * Kotlin-facing contract for reading, counting, inserting, cancelling, deleting and resetting
 * background job records filtered by type and transfer status. Every method except getJobsByTypes
 * takes a Continuation and returns Object, which is the shape a Kotlin suspend function has from
 * Java: the Object is either the result or the suspension marker, and a suspended call finishes
 * through the continuation.
 */
package app.backgroundjob.repository;

import app.access.DownloadStatusUtils;

import java.util.List;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Flowable;

import app.jobs.db.BackgroundJobInfo;

public interface SyncOperations {
    /**
     * The only non-suspending member; it returns an RxJava Flowable of Integer values instead of
     * taking a continuation.
     */
    Flowable<Integer> getJobsByTypes(List<DownloadStatusUtils> types);

    Object insertJobInfo(TimedItem jobInfo, TransferState status, Continuation<? super Unit> continuation);

    /**
     * Yields the number of jobs of this one type.
     */
    Object getJobsOfType(DownloadStatusUtils type, Continuation<? super Integer> continuation);

    Object countJobsByStatusesAndTypes(List<TransferState> statuses, List<DownloadStatusUtils> types, Continuation<? super List<Integer>> continuation);

    Object getJobsByStatusesAndTypes(List<TransferState> statuses, List<DownloadStatusUtils> types, Continuation<? super List<BackgroundJobInfo>> continuation);

    Object getQueuedOrPausedJobs(List<DownloadStatusUtils> types, Continuation<? super List<BackgroundJobInfo>> continuation);

    /**
     * Yields one queued or paused job, or null.
     */
    Object getJobs(List<DownloadStatusUtils> types, Continuation<? super TimedItem> continuation);

    Object cancelJobs(List<DownloadStatusUtils> types, Continuation<? super Unit> continuation);

    Object cancelCameraUploadJobs(Continuation<? super Unit> continuation);

    Object deleteJobs(List<DownloadStatusUtils> types, Continuation<? super Unit> continuation);

    Object resetJobs(List<DownloadStatusUtils> types, Continuation<? super Unit> continuation);
}
