/*
 * Receives RxJava Disposable jobs; the folder upload fragment passes its view model here.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

import io.reactivex.disposables.Disposable;

public interface DisposableStorage {
    void addDisposableJob(Disposable job);
}
