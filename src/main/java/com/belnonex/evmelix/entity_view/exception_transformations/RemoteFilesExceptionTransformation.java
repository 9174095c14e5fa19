/*
 * Turns a throwable into a user-facing message for remote file loading. A
 * RemoteFilesLoadingException, or any subclass of it, gives the directory loading error string.
 * Any other throwable, including null, gives the generic fail string.
 */
package com.belnonex.evmelix.entity_view.exception_transformations;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.views.filemanager.entity_view.RemoteFilesLoadingException;

public class RemoteFilesExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;

    public RemoteFilesExceptionTransformation(Context context) {
        this.context = context;
    }

    @Override
    public String transform(Throwable throwable) {
        if (throwable instanceof RemoteFilesLoadingException){
            return context.getString(R.string.error_loading_directory);
        }
        else{
            return context.getString(R.string.fail);
        }
    }
}
