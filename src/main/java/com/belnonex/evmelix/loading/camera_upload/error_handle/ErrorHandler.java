/*
 * Contract for a handler that takes a Throwable and accepts a next handler.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

public interface ErrorHandler {
    void handle(Throwable throwable);
    void setNext(ErrorHandler errorHandler);
}
