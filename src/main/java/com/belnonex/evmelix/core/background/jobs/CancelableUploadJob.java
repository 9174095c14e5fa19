/*
 * Extends an upload job so it can be cancelled along with removing its file, reporting the outcome
 * through callbacks, and checked against a file.
 */
package com.belnonex.evmelix.core.background.jobs;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

public interface CancelableUploadJob extends IUploadJob {

    void cancelLoadingAndRemoveFile(Action callback, ParamAction<Throwable> onError);

    boolean isAssociatedWith(FileInfo fileInfo);
}
