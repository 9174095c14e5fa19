/*
 * Item kinds for the upload status list: a plain base class with four subclasses. Two of them
 * carry data, an active JobWrapper or an UploadHistoryFile, and two mark section titles.
 * JobItemAdapter and ActiveJobsDiffCallback tell them apart only by instanceof, so a new subclass
 * needs a branch in both.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;

public class UploadRecyclerViewItemWrapper {

    public static class ActiveJobItemWrapper extends UploadRecyclerViewItemWrapper {
        @androidx.annotation.NonNull private final JobWrapper jobWrapper;

        public ActiveJobItemWrapper(@androidx.annotation.NonNull JobWrapper jobWrapper) {
            // Keeps what copy() returns instead of the caller's instance. ActiveJobsDiffCallback
            // compares these held wrappers with hashCode and equals.
            this.jobWrapper = jobWrapper.copy();
        }

        @androidx.annotation.NonNull
        public JobWrapper getJobWrapper() {
            return jobWrapper;
        }
    }

    public static class HistoryItemWrapper extends UploadRecyclerViewItemWrapper {
        private final UploadHistoryFile historyFile;

        public HistoryItemWrapper(UploadHistoryFile historyFile) {
            this.historyFile = historyFile;
        }

        public UploadHistoryFile getHistoryItem() {
            return historyFile;
        }
    }

    public static class HistoryTitleWrapper extends UploadRecyclerViewItemWrapper {
        public HistoryTitleWrapper() {
        }
    }

    public static class ActiveJobTitle extends UploadRecyclerViewItemWrapper {

    }

}
