/*
 * Supplies the three notification stages of the camera upload migration: progress, success and
 * error. Each stage keeps the Context it was given and resolves its localized title and summary
 * only when asked. All three share the same title string, and Error also returns the Throwable
 * passed to it, unchanged, from getThrowable.
 */
package com.belnonex.evmelix.migration.camera_upload;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.migration.model.MigrationStage;

public interface CameraUploadStages {
    class Progress implements MigrationStage {
        private final Context context;
        private final int completedFilesCount;
        private final int totalFilesCount;

        /**
         * The counts are stored as given, with no check that completed stays within total or that
         * either is non-negative.
         */
        public Progress(Context context, int completedFilesCount, int totalFilesCount) {
            this.context = context;
            this.completedFilesCount = completedFilesCount;
            this.totalFilesCount = totalFilesCount;
        }

        @Override
        public String getTitle() {
            return context.getString(R.string.auto_upload_migration_notification_title);
        }

        @Override
        public String getSummary() {
            // The two counts fill the summary's format arguments in this order, so a Progress
            // built with 3 and 10 passes completed 3 first and total 10 second.
            return context.getString(R.string.auto_upload_migration_notification_progress_summary, completedFilesCount, totalFilesCount);
        }
    }

    class Success implements MigrationStage.SuccessStage {
        private final Context context;

        public Success(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return context.getString(R.string.auto_upload_migration_notification_title);
        }

        @Override
        public String getSummary() {
            return context.getString(R.string.auto_upload_migration_notification_success_summary);
        }
    }

    class Error implements MigrationStage.ErrorStage {
        private final Context context;
        private final Throwable throwable;

        public Error(Context context, Throwable throwable) {
            this.context = context;
            this.throwable = throwable;
        }

        @Override
        public String getTitle() {
            return context.getString(R.string.auto_upload_migration_notification_title);
        }

        @Override
        public String getSummary() {
            return context.getString(R.string.auto_upload_migration_notification_fail_summary);
        }

        @Override
        public Throwable getThrowable() {
            return throwable;
        }
    }
}
