/*
 * Outcome of one upload: Success holds the uploaded file's remote info and Error holds the
 * failure, both as immutable values under one interface.
 */
package com.belnonex.evmelix.loading.upload;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface UploadFileResult {
    class Success implements UploadFileResult {
        public final RemoteFileInfo fileInfo;

        public Success(RemoteFileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }
    }

    class Error implements UploadFileResult {
        public final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }
    }
}
