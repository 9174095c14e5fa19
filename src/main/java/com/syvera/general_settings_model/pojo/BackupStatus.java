/*
 * Models backup progress as one of three shapes: None, an in-progress Loading with an operation
 * type and progress for each content kind, or a finished Summary. The interface has no methods, so
 * callers tell the shapes apart by type checks.
 */
package com.syvera.general_settings_model.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvera.general.backup_sdk_model.OperationType;

public interface BackupStatus {

    final class None implements BackupStatus {

    }

    /**
     * Each ProgressItem may be null, so progress can be given for only some content kinds.
     */
    final class Loading implements BackupStatus {

        @NonNull
        public final OperationType operationType;

        @Nullable
        public final ProgressItem images;

        @Nullable
        public final ProgressItem videos;

        @Nullable
        public final ProgressItem audios;

        @Nullable
        public final ProgressItem contacts;

        @Nullable
        public final ProgressItem calendars;

        public Loading(@NonNull OperationType operationType, @Nullable ProgressItem images, @Nullable ProgressItem videos, @Nullable ProgressItem audios, @Nullable ProgressItem contacts, @Nullable ProgressItem calendars) {
            this.operationType = operationType;
            this.images = images;
            this.videos = videos;
            this.audios = audios;
            this.contacts = contacts;
            this.calendars = calendars;
        }
    }

    /**
     * Outcome of a finished operation; date and size are raw longs, and no unit is fixed here.
     */
    final class Summary implements BackupStatus {

        public enum Status {
            SUCCESS, FAIL
        }

        public final long date;

        public final long size;

        /**
         * May be null when the included kinds are not known.
         */
        @Nullable
        public final ContentTypes includedContentTypes;

        public final Status status;

        public Summary(long date, long size, @Nullable ContentTypes includedContentTypes, Status status) {
            this.date = date;
            this.size = size;
            this.includedContentTypes = includedContentTypes;
            this.status = status;
        }
    }

}
