/*
 * Implemented by components that report their RxJava subscriptions to a DisposableStorage.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

public interface AsyncOperation {
    void setDisposableStorage(DisposableStorage disposableStorage);
}
