/*
 * Lifecycle callbacks for an ICommand: start, cancel, failure with an optional entity title and
 * the error, and success with an optional destination path.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ICommandListener {
    void onCommandDidStart(@NonNull ICommand command);

    void onCommandDidCancel(@NonNull ICommand command);

    void onCommandDidFinishWithError(@NonNull ICommand command, @Nullable String entityTitle, @NonNull Throwable error);

    void onCommandDidFinish(@NonNull ICommand command, @Nullable String destinationPath);
}
