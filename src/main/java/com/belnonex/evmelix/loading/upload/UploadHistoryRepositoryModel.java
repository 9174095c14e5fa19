/*
 * Records uploaded files in a history repository and keeps only the newest few.
 * addFileToUploadHistory pushes an entry into a subject. The constructor's subscription then
 * writes the entry, counts rows and trims the oldest ones on one background thread.
 */
package com.belnonex.evmelix.loading.upload;

import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UploadHistoryRepositoryModel {

    private static final int STORED_FILES_COUNT = 3;
    private final PublishSubject<UploadHistoryFile> deleteFirstItemCount = PublishSubject.create();

    @Inject
    UploadHistoryRepositoryModel(final IUploadHistoryRepository uploadHistoryRepository) {
        // A single-thread pool runs create, count and delete for one entry at a time, so two
        // entries cannot interleave between counting and trimming.
        Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(1));
        deleteFirstItemCount.observeOn(scheduler).flatMap(uploadHistoryFile -> {
                    try {
                        uploadHistoryRepository.create(uploadHistoryFile);
                        final long count = uploadHistoryRepository.getCount();
                        if (count > STORED_FILES_COUNT) {
                            // With 5 rows stored, deleteFirst(5 - 3) removes 2, leaving 3.
                            uploadHistoryRepository.deleteFirst(count - STORED_FILES_COUNT);
                        }
                        return Observable.just(true);
                    } catch (Exception e) {
                        return Observable.just(false);
                    }
                }
        ).subscribe();
    }

    public void addFileToUploadHistory(final JobWrapper job) {
        deleteFirstItemCount.onNext(new UploadHistoryFile(getUploadedFilePath(job), job.getName(), new Date()));
    }

    private String getUploadedFilePath(JobWrapper job) {
        if (job.getJob() instanceof UploadJob) {
            return ((UploadJob) job.getJob()).getRemoteFilePath();
        }
        // Jobs that are not UploadJob are recorded with an empty path.
        return "";
    }
}
